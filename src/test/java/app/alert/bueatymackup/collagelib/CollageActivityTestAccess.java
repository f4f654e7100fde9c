/*
 * Gives tests in other packages the package-private collage helpers. open and controller delegate
 * to CollageActivityTest, and the picture methods render the canvas either with decorations
 * (renderPicture) or through render with a false flag.
 */
package app.alert.bueatymackup.collagelib;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.robolectric.android.controller.ActivityController;

/**
 * The collage as tests in other packages see it.
 */
public class CollageActivityTestAccess {
    public static CollageActivity open(int photos) throws Exception {
        return CollageActivityTest.open(photos);
    }

    public static ActivityController<CollageActivity> controller(int photos) throws Exception {
        return CollageActivityTest.controller(photos);
    }

    public static Bitmap picture(CollageActivity collage) {
        return collage.collageView.renderPicture();
    }

    public static Bitmap pictureWithoutDecorations(CollageActivity collage) {
        // The bitmap is size by size, the picture's own dimensions, not the view's.
        Bitmap picture = Bitmap.createBitmap(collage.collageView.size, collage.collageView.size, Bitmap.Config.ARGB_8888);
        collage.collageView.render(new Canvas(picture), false);
        return picture;
    }
}
