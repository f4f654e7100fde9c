/*
 * Holds one sticker's state for the editor. This is either a resource id or a text that doubles as
 * an image path, plus a placement matrix, an inverse matrix derived against a view matrix, and a
 * position. copyFrom copies it field by field. writeToParcel and the Parcel constructor move it
 * through a Parcel and must keep the same field order.
 */
package app.alert.bueatymackup.sticker;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import app.alert.bueatymackup.canvastext.BaseData;
import app.alert.bueatymackup.tiltshift.MyMatrix;

import java.io.Serializable;

import unnamed.StickerDataCreator;

@SuppressWarnings("serial")
public class StickerData extends BaseData implements Parcelable, Serializable {
	@SuppressWarnings("unused")
	private static final String TAG = StickerData.class.getSimpleName();
	/**
	 * Each public constructor sets only one of resourceId and text; the other stays 0 or null.
	 */
	int	resourceId;
	String	text;

	public int getResourceId() {
		return resourceId;
	}
	public String getText() {
		return text;
	}

	/**
	 * A sticker from a file keeps that file's path as its text.
	 */
	public String getImagePath() {
		return text;
	}

	@Override
	public MyMatrix getMatrix() {
		return matrix;
	}

	public MyMatrix matrix;

	public float	posX;
	public float	posY;

	/**
	 * Null until updateInverseMatrix or copyFrom sets it, and written to the Parcel even when
	 * null.
	 */
	MyMatrix inverseMatrix;

	public StickerData(int resourceId) {
		super();
		matrix = new MyMatrix();
		matrix.reset();
		this.resourceId = resourceId;
	}

	public StickerData(String text) {
		super();
		matrix = new MyMatrix();
		matrix.reset();
		this.text = text;
	}

	/**
	 * Builds new matrix objects instead of sharing src's, so later edits to one sticker's matrix
	 * leave the other alone; a null matrix in src leaves this one's matching matrix unchanged.
	 */
	public void copyFrom(StickerData src) {
		if (src.matrix != null) {
			matrix = new MyMatrix(src.matrix);
		}
		if (src.inverseMatrix != null) {
			inverseMatrix = new MyMatrix(src.inverseMatrix);
		}
		posX = src.posX;
		posY = src.posY;
		resourceId = src.resourceId;
		text = src.text;
	}

	@Override
	public void updateInverseMatrix(Matrix inverse) {
		// Stores the inverse of the given matrix times this sticker's matrix (preConcat multiplies
		// on the right); if the argument can't be inverted, invert leaves invmatrix as identity
		// and the result is just a copy of matrix.
		MyMatrix invmatrix = new MyMatrix();
		inverse.invert(invmatrix);
		MyMatrix self = new MyMatrix();
		self.set(matrix);
		invmatrix.preConcat(self);
		inverseMatrix = invmatrix;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(posX);
		dest.writeFloat(posY);
		dest.writeParcelable(matrix, flags);
		dest.writeParcelable(inverseMatrix, flags);
		dest.writeInt(resourceId);
		dest.writeString(text);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them.
	 */
	public StickerData(Parcel in) {
		this.posX = in .readFloat();
		this.posY = in .readFloat();
		this.matrix = (MyMatrix) in .readParcelable(MyMatrix.class.getClassLoader());
		this.inverseMatrix = (MyMatrix) in .readParcelable(MyMatrix.class.getClassLoader());
		this.resourceId = in .readInt();
		this.text = in .readString();
	}

	public static final Parcelable.Creator<StickerData> CREATOR = new StickerDataCreator();
}
