/*
 * Turns the ordinal read from the Parcel into a TiltMode constant and applies the value read after
 * it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import app.alert.bueatymackup.tiltshift.TiltContext;

/**
 * Reads a TiltMode as TiltMode.writeToParcel writes it: its ordinal, then its value.
 */
public final class TiltModeCreator implements Parcelable.Creator<TiltContext.TiltMode> {
    @Override
    public TiltContext.TiltMode createFromParcel(Parcel parcel) {
        // An ordinal outside values() throws ArrayIndexOutOfBoundsException; setValue changes the
        // shared enum constant, so every holder of that mode sees the new value.
        TiltContext.TiltMode mode = TiltContext.TiltMode.values()[parcel.readInt()];
        mode.setValue(parcel.readInt());
        return mode;
    }

    @Override
    public TiltContext.TiltMode[] newArray(int size) {
        return new TiltContext.TiltMode[size];
    }
}
