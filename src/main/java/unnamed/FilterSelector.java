/*
 * Fills the selector's row with one centred white text item per label, 40 dp tall and as wide as
 * its text. The row is cleared first, so calling this again replaces the items rather than adding
 * to them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A row of filter names, with the selection behaviour of IndexSelector.
 */
public class FilterSelector extends IndexSelector {
    public FilterSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(String[] labels) {
        row.removeAllViews();
        // 40 dp in pixels, so density 2.0 gives 80 px; the 24 px side padding below is not scaled
        // by density.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        for (String label : labels) {
            TextView item = new TextView(getContext());
            item.setText(label);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.WHITE);
            item.setPadding(24, 0, 24, 0);
            addItem(item, LayoutParams.WRAP_CONTENT, height);
        }
    }
}
