/*
 * Holds a layout's polygons and shape connectors and computes the bottom-up drawing order from
 * sides and the top index. It also turns the polygons into a SelectionGroup of CollageItems with
 * their shapes attached.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One collage layout: polygon i is the slot of photo i. Later polygons lie over earlier ones; the
 * polygons from sides on, and the top primitive last of all, are drawn over the others and are hit
 * first. Connectors give a polygon a shape outline.
 */
public class Piece {
    final List<PointF[]> polygons;
    public final List<Connector> connectors = new ArrayList<>();
    /**
     * Every slot shows its photo at the same scale, so the layout's symmetry shows in the photos.
     */
    public boolean symmetric;
    /**
     * -1 means no polygon is lifted above the rest.
     */
    int topPrimitive = -1;
    /**
     * Count of base polygons. It defaults to all of them, so without setSides the second pass
     * draws nothing.
     */
    int sides;

    public Piece(List<PointF[]> polygons) {
        this.polygons = polygons;
        this.sides = polygons.size();
    }

    public void setTopPrimitive(int polygonIndex) {
        this.topPrimitive = polygonIndex;
    }

    public void setSides(int sides) {
        this.sides = sides;
    }

    /**
     * Polygon indices from the bottom up: the base polygons, those lying over them, the top one.
     */
    public int[] drawingOrder() {
        int[] order = new int[polygons.size()];
        int n = 0;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < polygons.size(); i++) {
                // Pass 0 takes the base polygons below sides and pass 1 the rest, both skipping
                // the top one. With 5 polygons, sides 3 and top 1, the order is 0, 2, 3, 4, then
                // 1.
                if (i != topPrimitive && (i < sides) == (pass == 0)) {
                    order[n++] = i;
                }
            }
        }
        // A top index outside the list was never skipped above, so every slot is already filled.
        if (topPrimitive >= 0 && topPrimitive < polygons.size()) {
            order[n] = topPrimitive;
        }
        return order;
    }

    /**
     * One item per polygon, each with its connector's shape.
     */
    public SelectionGroup toGroup() {
        CollageItem[] items = new CollageItem[polygons.size()];
        for (int i = 0; i < items.length; i++) {
            Connector shape = null;
            for (Connector connector : connectors) {
                // When several connectors name the same polygon, the last one wins; with none, the
                // shape stays null.
                if (connector.polygonIndex == i) {
                    shape = connector;
                }
            }
            items[i] = new CollageItem(polygons.get(i), shape);
        }
        return new SelectionGroup(items);
    }
}
