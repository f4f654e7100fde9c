/*
 * Holds one text decoration: its words, position, paint, transform, background colour, font path
 * and centring flag. The paint and matrix are transient, so Java serialization writes them by hand
 * in writeObject and rebuilds them in readObject. The Parcelable path writes every field in a
 * fixed order that the Parcel constructor reads back in the same order. set copies another
 * TextData field by field and gives this one its own paint and matrix objects. The colour setters
 * keep the colour and alpha channels apart.
 */
package app.alert.bueatymackup.canvastext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

import app.alert.bueatymackup.tiltshift.MyMatrix;
import unnamed.FontCache;

/**
 * A text on the picture: its words, place (x, y, then the transform), paint, font and background.
 */
public class TextData extends BaseData {
    private static final long serialVersionUID = 1L;
    /**
     * The text size, in pixels, of the white paint that every new TextData starts with.
     */
    public static final float DEFAULT_SIZE = 48;

    /**
     * Each instance draws a fresh random id, but set copies the other's id, so a copy keeps the
     * original's identity.
     */
    public String id = UUID.randomUUID().toString();
    public String text = "";
    public float x, y;
    public transient TextPaint textPaint = newPaint(Color.WHITE, DEFAULT_SIZE);
    public transient MyMatrix matrix = new MyMatrix();
    int backgroundColor = Color.TRANSPARENT;
    String fontPath;
    public boolean centered;

    public TextData() {
    }

    static TextPaint newPaint(int color, float size) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        return paint;
    }

    /**
     * Becomes a copy of the other text, id included.
     */
    public void set(TextData other) {
        id = other.id;
        text = other.text;
        x = other.x;
        y = other.y;
        // The paint goes through TextPaint's copy constructor, so later paint edits on this text
        // do not reach the other one.
        textPaint = new TextPaint(other.textPaint);
        matrix = new MyMatrix(other.matrix);
        backgroundColor = other.backgroundColor;
        fontPath = other.fontPath;
        centered = other.centered;
    }

    public void setFont(String path, Context context) {
        fontPath = path;
        // fontPath is stored even when no typeface comes back; in that case the paint keeps
        // whatever typeface it had.
        Typeface typeface = FontCache.getTypeface(context, path);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }

    public String getFontPath() {
        return fontPath;
    }

    public boolean isCentered() {
        return centered;
    }

    /**
     * The colour keeps the background's alpha.
     */
    public void setBackgroundColor(int color) {
        // The new RGB is combined with the alpha already stored. The starting value is
        // transparent, so the first call makes the background opaque. For example, 0x112233 on a
        // transparent background gives 0x00112233, which has alpha 0 and so becomes 0xFF112233.
        // After setBackgroundAlpha(0x80), passing 0xFFAABBCC gives 0x80AABBCC.
        backgroundColor = (backgroundColor & 0xFF000000) | (color & 0xFFFFFF);
        if (Color.alpha(backgroundColor) == 0) {
            backgroundColor |= 0xFF000000;
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundAlpha(int alpha) {
        // Only the low byte of alpha is used, so 300 becomes 44. The RGB part is kept, e.g. alpha
        // 0x80 on 0xFF112233 gives 0x80112233.
        backgroundColor = (alpha & 0xFF) << 24 | (backgroundColor & 0xFFFFFF);
    }

    /**
     * The text takes the colour at its own alpha; returns the colour it has now.
     */
    public int applyTextColor(int color) {
        // setColor also overwrites the paint's alpha, so the old alpha is saved and put back. With
        // alpha 128, passing 0xFF00FF00 leaves the paint at 0x8000FF00, which is the value
        // returned.
        int alpha = textPaint.getAlpha();
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
        return textPaint.getColor();
    }

    @Override
    public MyMatrix getMatrix() {
        return matrix;
    }

    /**
     * A text keeps no inverse transform: its view maps touches through its own matrix.
     */
    @Override
    public void updateInverseMatrix(Matrix inverse) {
    }

    /**
     * The transient fields follow the default fields in this order: paint colour, text size, then
     * the nine matrix values. readObject must read them in the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(textPaint.getColor());
        out.writeFloat(textPaint.getTextSize());
        float[] values = new float[9];
        matrix.getValues(values);
        out.writeObject(values);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Java evaluates arguments left to right, so the colour int is read before the size float,
        // matching the order writeObject used. Everything else about the paint starts from
        // newPaint's defaults.
        textPaint = newPaint(in.readInt(), in.readFloat());
        matrix = new MyMatrix();
        matrix.setValues((float[]) in.readObject());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these fields in exactly this order, so any change here must
        // be made there too. centered travels as an int, 1 or 0.
        dest.writeString(id);
        dest.writeString(text);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeInt(textPaint.getColor());
        dest.writeFloat(textPaint.getTextSize());
        dest.writeParcelable(matrix, flags);
        dest.writeInt(backgroundColor);
        dest.writeString(fontPath);
        dest.writeInt(centered ? 1 : 0);
    }

    TextData(Parcel in) {
        id = in.readString();
        text = in.readString();
        x = in.readFloat();
        y = in.readFloat();
        // Arguments are evaluated left to right, so the colour is read before the size, matching
        // writeToParcel.
        textPaint = newPaint(in.readInt(), in.readFloat());
        matrix = in.readParcelable(MyMatrix.class.getClassLoader());
        backgroundColor = in.readInt();
        fontPath = in.readString();
        centered = in.readInt() != 0;
    }

    public static final Parcelable.Creator<TextData> CREATOR = new Parcelable.Creator<TextData>() {
        @Override
        public TextData createFromParcel(Parcel in) {
            return new TextData(in);
        }

        @Override
        public TextData[] newArray(int size) {
            return new TextData[size];
        }
    };
}
