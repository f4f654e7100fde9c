/*
 * Parcelable creator that rebuilds a MyMatrix through its Parcel constructor and allocates typed
 * arrays when lists are unparcelled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import app.alert.bueatymackup.tiltshift.MyMatrix;

public final class MyMatrixCreator implements Parcelable.Creator<MyMatrix> {
    @Override
    public MyMatrix createFromParcel(Parcel parcel) {
        return new MyMatrix(parcel);
    }

    @Override
    public MyMatrix[] newArray(int size) {
        return new MyMatrix[size];
    }
}
