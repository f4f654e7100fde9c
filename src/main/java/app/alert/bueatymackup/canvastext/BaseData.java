/*
 * Common base for picture decorations. Subclasses supply the matrix that places them, and
 * applyMatrix post-concatenates a further transform onto it, so the new transform acts after the
 * existing placement.
 */
package app.alert.bueatymackup.canvastext;

import android.graphics.Matrix;
import android.os.Parcelable;

import java.io.Serializable;

import app.alert.bueatymackup.tiltshift.MyMatrix;

/**
 * What a decoration on the picture (a text or a sticker) keeps: its transform, and what it shows.
 */
public abstract class BaseData implements Parcelable, Serializable {
    public BaseData() {
    }

    public abstract MyMatrix getMatrix();

    public abstract void updateInverseMatrix(Matrix inverse);

    /**
     * Moves the decoration by the transform (its own data changes).
     */
    public void applyMatrix(Matrix matrix) {
        getMatrix().postConcat(matrix);
    }

    /**
     * The decorations of a saved array; null stays null, as do its empty slots.
     */
    public static BaseData[] fromParcelableArray(Parcelable[] array) {
        if (array == null) {
            return null;
        }
        BaseData[] data = new BaseData[array.length];
        for (int i = 0; i < array.length; i++) {
            // Each element is cast directly, so any element of another Parcelable type throws
            // ClassCastException.
            data[i] = (BaseData) array[i];
        }
        return data;
    }
}
