/*
 * An Android Matrix that can be passed through a Parcel and compared value by value. writeToParcel
 * writes the nine matrix values as one float array. The Parcel constructor reads that array back
 * into the same slots through setValues.
 */
package app.alert.bueatymackup.tiltshift;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.MyMatrixCreator;

@SuppressWarnings("serial")
public class MyMatrix extends Matrix implements Parcelable, Serializable {
	public static final Parcelable.Creator<MyMatrix> CREATOR = new MyMatrixCreator();

	public MyMatrix(Matrix src) {
		super(src);
	}

	public MyMatrix() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		float[] values = new float[9];
		super.getValues(values);
		dest.writeFloatArray(values);
	}

	public boolean isEqualTo(MyMatrix src) {
		float[] v1 = new float[9];
		float[] v2 = new float[9];
		getValues(v1);
		src.getValues(v2);
		// Uses exact float equality per slot, so matrices that differ only by rounding compare
		// unequal.
		for (int i = 0; i < 9; i++) {
			if (v1[i] != v2[i]) {
				return false;
			}
		}
		return true;
	}

	public MyMatrix(Parcel in) {
		// readFloatArray needs the array length to match what was written, which is nine on both
		// sides here.
		float[] values = new float[9];
		in .readFloatArray(values);
		super.setValues(values);
	}
}
