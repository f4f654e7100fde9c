/*
 * Holds one filter choice and three adjustments and turns them into a single color matrix that
 * apply() draws a picture through. colorMatrix() starts from the filter's own matrix, then adds
 * the saturation step and finally a combined contrast and brightness step, so the adjustments act
 * on the already filtered colors. apply() draws onto a new bitmap through that matrix and, only
 * for the vintage filter, paints a radial darkening on top. The copy constructor and set() let a
 * caller take a snapshot that later edits do not touch.
 */
package com.elvalia.lyrebirdlibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.io.Serializable;

/**
 * A filter's settings: the filter and three adjustments. Applying the same settings to the same
 * picture gives the same pixels.
 */
public class Parameter implements Serializable {
    /**
     * These are the values of filterIndex. Any other number falls into the default case and acts
     * like NONE.
     */
    public static final int NONE = 0, MONO = 1, SEPIA = 2, VINTAGE = 3, COOL = 4, WARM = 5, VIVID = 6, FADE = 7;

    public int filterIndex;
    /**
     * -100..100, added to every channel.
     */
    public int brightness;
    /**
     * 0..200 percent; 100 keeps the contrast.
     */
    public int contrast = 100;
    /**
     * 0..200 percent; 100 keeps the saturation.
     */
    public int saturation = 100;

    public Parameter(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    public Parameter(Parameter other) {
        set(other);
    }

    public void set(Parameter other) {
        filterIndex = other.filterIndex;
        brightness = other.brightness;
        contrast = other.contrast;
        saturation = other.saturation;
    }

    /**
     * True when applying it changes a picture.
     */
    public boolean isActive() {
        return filterIndex != NONE || brightness != 0 || contrast != 100 || saturation != 100;
    }

    ColorMatrix colorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        switch (filterIndex) {
            case MONO:
                matrix.setSaturation(0);
                break;
            case SEPIA:
            // Sepia and vintage share this grey-then-tint matrix, and vintage differs only by the
            // vignette that apply() adds.
            case VINTAGE:
                matrix.setSaturation(0);
                ColorMatrix tone = new ColorMatrix();
                // Scaling red, green and blue after desaturation tints grey pixels, so grey 200
                // becomes 200, 170 and 130.
                tone.setScale(1f, 0.85f, 0.65f, 1f);
                matrix.postConcat(tone);
                break;
            case COOL:
                matrix.setScale(0.85f, 0.95f, 1.2f, 1f);
                break;
            case WARM:
                matrix.setScale(1.2f, 1.0f, 0.8f, 1f);
                break;
            case VIVID:
                matrix.setSaturation(1.6f);
                break;
            case FADE:
                matrix.set(new float[]{0.8f, 0, 0, 0, 40, 0, 0.8f, 0, 0, 40, 0, 0, 0.8f, 0, 40, 0, 0, 0, 1, 0});
                break;
            default:
                break;
        }
        ColorMatrix saturate = new ColorMatrix();
        saturate.setSaturation(saturation / 100f);
        matrix.postConcat(saturate);
        // Contrast scales each channel around 128, and brightness shifts it by 1.28 per unit. For
        // example, contrast 150 and brightness 10 give scale 1.5 and offset 128*(1-1.5)+12.8 =
        // -51.2, so a channel of 100 becomes 98.8.
        float scale = contrast / 100f, offset = 128 * (1 - scale) + brightness * 1.28f;
        matrix.postConcat(new ColorMatrix(new float[]{scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0}));
        return matrix;
    }

    /**
     * A new picture of the same size: the source through the filter and the adjustments.
     */
    public Bitmap apply(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix()));
        canvas.drawBitmap(source, 0, 0, paint);
        // The vignette is drawn after the color pass, so the color matrix does not alter it.
        if (filterIndex == VINTAGE) {
            float cx = source.getWidth() / 2f, cy = source.getHeight() / 2f;
            Paint vignette = new Paint();
            // The gradient's radius reaches the corners. It stays clear out to 55 percent of that
            // distance and blends toward the last color at the corners.
            vignette.setShader(new RadialGradient(cx, cy, (float) Math.hypot(cx, cy), new int[]{Color.TRANSPARENT, Color.TRANSPARENT, 0xB0000000},
                    new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, source.getWidth(), source.getHeight(), vignette);
        }
        return result;
    }
}
