/*
 * Builds one catalogue outline centred in an area and sized to it; CollageItem calls shape with
 * its slot's bounds. Ids wrap modulo 70. Id 0 is a circle. For every other id, arithmetic on the
 * id chooses the number of points, plain or star, and the starting turn.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Gives polygon polygonIndex of a layout the outline shapeId of the shape catalogue: 0 is a
 * circle, the others regular polygons and stars of 3 to 10 points at several turns.
 */
public class Connector {
    static final int SHAPES = 70;
    final int polygonIndex;
    final int shapeId;

    public Connector(int polygonIndex, int shapeId) {
        this.polygonIndex = polygonIndex;
        this.shapeId = shapeId;
    }

    /**
     * The shape centred in the area, as large as fits.
     */
    Path shape(RectF area) {
        Path path = new Path();
        // r is half the shorter side, so the shape fits in both directions.
        float r = Math.min(area.width(), area.height()) / 2, cx = area.centerX(), cy = area.centerY();
        int id = shapeId % SHAPES;
        if (id == 0) {
            path.addCircle(cx, cy, r, Path.Direction.CW);
            return path;
        }
        // The number of points cycles from 3 to 10 with each id, star flips every 8 ids, and the
        // turn grows 15 degrees every 16 ids. Example: id 12 gives 3 + 11 % 8 = 6 points, 11 / 8 =
        // 1 is odd so it is a star, and 11 / 16 = 0 gives -90 degrees: a six-point star with its
        // first tip straight up.
        int points = 3 + (id - 1) % 8;
        boolean star = (id - 1) / 8 % 2 == 1;
        double turn = Math.toRadians(-90 + 15 * ((id - 1) / 16));
        int corners = star ? 2 * points : points;
        for (int i = 0; i < corners; i++) {
            double a = turn + 2 * Math.PI * i / corners;
            // A star alternates outer tips at r with inner corners at 0.45 r, which is why it has
            // twice as many corners.
            float radius = star && i % 2 == 1 ? 0.45f * r : r;
            float x = cx + (float) (radius * Math.cos(a)), y = cy + (float) (radius * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
