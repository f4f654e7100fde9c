/*
 * A layout slot. The polygon's points become a closed outline, and its bounding box both sizes the
 * optional connector shape and is the pivot for turns of the photo matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One slot of a layout: its polygon, the shape its connector gives it, and the user's move, zoom
 * and turn of the photo in it.
 */
public class CollageItem {
    public final RectF bounds = new RectF();
    public final Matrix matrix = new Matrix();
    public final Path outline = new Path();
    public final Path shape;

    CollageItem(PointF[] polygon, Connector connector) {
        // The first point starts the path and each later point adds an edge; close joins the last
        // point back to the first.
        for (int i = 0; i < polygon.length; i++) {
            if (i == 0) {
                outline.moveTo(polygon[i].x, polygon[i].y);
            } else {
                outline.lineTo(polygon[i].x, polygon[i].y);
            }
        }
        outline.close();
        // Passing true makes the bounds exact from the outline's points. The connector shape below
        // relies on these bounds, so they must be computed first.
        outline.computeBounds(bounds, true);
        // Without a connector, shape stays null and users of it must check.
        shape = connector == null ? null : connector.shape(bounds);
    }

    /**
     * Turns the photo about the slot centre; a positive turn lowers the angle getAngle reports.
     */
    public void rotate(float degrees) {
        // postRotate applies the turn after the moves and zooms already in the matrix.
        matrix.postRotate(degrees, bounds.centerX(), bounds.centerY());
    }
}
