/*
 * Gives tests in other packages the editor's package-private bitmaps and the shared helpers, each
 * method delegating to BeautyActivityTest or reading a CanvasView field.
 */
package app.alert.bueatymackup.beautylib;

import android.graphics.Bitmap;

/**
 * The editor as tests in other packages see it.
 */
public class BeautyActivityTestAccess {
    public static BeautyActivity open(Bitmap picture, int maxSize) throws Exception {
        return BeautyActivityTest.open(picture, maxSize);
    }

    public static Bitmap edit(BeautyActivity editor) {
        return editor.canvasView.editBitmap;
    }

    public static Bitmap base(BeautyActivity editor) {
        return editor.canvasView.mainBitmap;
    }

    public static void touch(BeautyActivity editor, int action) {
        // Touches always go to the compare button, at view point (5,5).
        BeautyActivityTest.touch(editor.compareButton, action);
    }

    public static int shown(BeautyActivity editor, int x, int y) {
        return BeautyActivityTest.shown(editor.canvasView, x, y);
    }
}
