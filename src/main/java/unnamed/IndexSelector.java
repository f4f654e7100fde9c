/*
 * Builds one circular 40dp swatch per colour in a horizontal row. A tap dims every other swatch to
 * 60% opacity and passes the tapped swatch's position to both listeners, the index listener first.
 * The position is the child index in the row, so it equals the colour's index in the last array
 * given to setColors.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of colour swatches; tapping one selects it, reports its index, then reports the change.
 */
public class IndexSelector extends HorizontalScrollView implements View.OnClickListener {
    public interface OnIndexSelectedListener {
        void onIndexSelected(int index);
    }

    public interface OnChangeListener {
        void onChange(int value);
    }

    final LinearLayout row;
    /**
     * -1 until the first tap.
     */
    private int selected = -1;
    private OnIndexSelectedListener indexListener;
    private OnChangeListener changeListener;

    public IndexSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setColors(int[] colors) {
        // Clears earlier swatches, so repeated calls replace the row rather than append to it.
        row.removeAllViews();
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int color : colors) {
            View swatch = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(color);
            swatch.setBackground(shape);
            addItem(swatch, size, size);
        }
    }

    void addItem(View item, int width, int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        // Margins are raw pixels, not scaled by density as the swatch size is.
        params.setMargins(6, 6, 6, 6);
        item.setOnClickListener(this);
        row.addView(item, params);
    }

    public void setOnIndexSelectedListener(OnIndexSelectedListener listener) {
        this.indexListener = listener;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void onClick(View item) {
        // Position of the tapped view among the row's children, which follows the order of the
        // colours.
        selected = row.indexOfChild(item);
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setAlpha(i == selected ? 1f : 0.6f);
        }
        if (indexListener != null) {
            indexListener.onIndexSelected(selected);
        }
        if (changeListener != null) {
            changeListener.onChange(selected);
        }
    }
}
