/*
 * Contract for measuring a list item: returns a two-element {width, height} array for the item at
 * a position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Measures one item of a list: {width, height} of the item at the position under the specs.
 */
public interface ItemMeasurer {
    int[] measure(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec);
}
