/*
 * Base for drawables that paint icons from paths. Subclasses implement the six-argument draw, and
 * Drawable's draw calls it with the bounds' size and top-left corner and the transfer mode off.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn from paths, usable as a drawable: it fills its bounds, centred.
 */
public abstract class VectorBase extends Drawable {
    /**
     * The transfer mode an icon's paints take when drawn with useXfermode.
     */
    protected static Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    /**
     * Reported as both intrinsic width and height, the size used when no bounds are given.
     */
    static final int SIZE = 48;

    public abstract void draw(Canvas canvas, float width, float height, float scrollX, float scrollY, boolean useXfermode);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Example: bounds (10, 20, 58, 68) give width 48, height 48, scrollX 10 and scrollY 20.
        draw(canvas, bounds.width(), bounds.height(), bounds.left, bounds.top, false);
    }

    @Override
    public int getIntrinsicWidth() {
        return SIZE;
    }

    @Override
    public int getIntrinsicHeight() {
        return SIZE;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT tells the framework the icon may not cover its bounds, so what lies below is
        // still drawn.
        return PixelFormat.TRANSLUCENT;
    }
}
