/*
 * Estimates the largest square edge that keeps all of the editor's pixel copies within half the
 * app's memory class, never above the given cap.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

/**
 * Decides the longest edge, in pixels, that the editor may work at.
 */
public class ImageSizeHelper {
    /**
     * Full-size ARGB copies the editor keeps of each picture (original, edit, masks and undo).
     */
    static final int COPIES_PER_IMAGE = 8;

    /**
     * The edge at which imageCount pictures, each held COPIES_PER_IMAGE times at 4 bytes a pixel,
     * fit in half of the memory class of the app, capped at maxSize.
     */
    public static int getMaxImageSize(Activity activity, int imageCount, float maxSize) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The memory class is in megabytes; a class of 256 gives a budget of 128 MiB.
        long budget = manager.getMemoryClass() * 1024L * 1024L / 2;
        // With that budget and 4 pictures the divisor is 4*8*4 = 128, giving sqrt(1048576) = 1024.
        // A count of 0 is treated as 1.
        int edge = (int) Math.sqrt(budget / (4L * COPIES_PER_IMAGE * Math.max(1, imageCount)));
        return (int) Math.min(maxSize, edge);
    }

    /**
     * Nothing is held between the two calls; kept so callers release after measuring.
     */
    public static void release(Activity activity) {
    }
}
