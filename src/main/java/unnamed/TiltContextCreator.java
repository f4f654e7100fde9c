/*
 * Rebuilds TiltContext objects from a Parcel through TiltContext's Parcel constructor and makes
 * typed arrays for parcelled arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import app.alert.bueatymackup.tiltshift.TiltContext;

public final class TiltContextCreator implements Parcelable.Creator<TiltContext> {
    @Override
    public TiltContext createFromParcel(Parcel parcel) {
        return new TiltContext(parcel);
    }

    @Override
    public TiltContext[] newArray(int size) {
        return new TiltContext[size];
    }
}
