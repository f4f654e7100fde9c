/*
 * Shows color swatches in a RecyclerView and reports taps to a listener. The chosen cell is
 * painted selectedColor and the others defaultColor. Each entry of colors is used as a drawable
 * resource id for the cell's image. onAttachedToRecyclerView must run before any click, since
 * onClick resolves positions through the stored RecyclerView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.alert.bueatymackup.R;

@SuppressLint("InflateParams")
public class ColorPickerAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    private static final String TAG = ColorPickerAdapter.class.getSimpleName();
    public int[] colors;
    /**
     * The Java default makes this 0, so the first swatch is drawn highlighted until a click or
     * clearSelection changes it. After clearSelection it is -1, meaning no highlight.
     */
    public int selectedPosition;
    RecyclerView recyclerView;
    OnColorSelectedListener listener;
    boolean useCircleShape = false;
    boolean singleSelection = true;
    int defaultColor;
    int selectedColor;
    View selectedView;

    public ColorPickerAdapter(int colors[],
                              OnColorSelectedListener listener,
                              int defaultColor,
                              int selectedColor,
                              boolean useCircleShape,
                              boolean singleSelection) {
        this.colors = colors;
        this.listener = listener;
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.useCircleShape = useCircleShape;
        this.singleSelection = singleSelection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createColorViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ColorViewHolder) holder, position);
    }

    /**
     * Replaces the array without notifying the RecyclerView, so visible cells keep their old
     * images until they are rebound.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public ColorViewHolder createColorViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the item root's layout params; this is the case the
        // InflateParams lint suppression on the class covers.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dialog_color_picker_item, null);
        ColorViewHolder holder = new ColorViewHolder(view, useCircleShape);
        view.setOnClickListener(this);
        return holder;
    }

    public void bindViewHolder(ColorViewHolder holder, int position) {
        holder.setImage(colors[position]);
        if (this.selectedPosition == position) {
            holder.itemView.setBackgroundColor(this.selectedColor);
        } else {
            holder.itemView.setBackgroundColor(this.defaultColor);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void clearSelection() {
        // Resets only the tracked state; a cell already painted selectedColor keeps that color
        // until it is rebound.
        this.selectedView = null;
        this.selectedPosition = -1;
    }


    @Override
    public void onClick(View v) {
        // The previous highlight is cleared through its holder. If that cell is off screen the
        // holder is null, and bindViewHolder paints it defaultColor when it is rebound.
        int pos = recyclerView.getChildAdapterPosition(v);
        RecyclerView.ViewHolder vHolder = recyclerView.findViewHolderForAdapterPosition(this.selectedPosition);
        if (vHolder != null) {
            View iv = vHolder.itemView;
            if (iv != null) iv.setBackgroundColor(this.defaultColor);
        }
        // In circle mode the listener receives the swatch's entry from colors, otherwise its
        // position. For example, a tap on the third cell passes colors[2] or 2.
        if (this.useCircleShape) {
            this.listener.onColorSelected(this.colors[pos]);
        } else {
            this.listener.onColorSelected(pos);
        }
        // With singleSelection off, the tap is still reported and the old highlight is cleared,
        // but no new cell is highlighted.
        if (this.singleSelection) {
            this.selectedPosition = pos;
            v.setBackgroundColor(this.selectedColor);
            this.selectedView = v;
        }
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int position);
    }

    /**
     * Holds a cell's ImageView; in circle mode the image is center-cropped to fill its bounds.
     */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = ColorViewHolder.class.getSimpleName();
        public ImageView imageView;
        private int imageResId;

        public ColorViewHolder(View view, boolean useCircleShape) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageView);
            if (useCircleShape == true) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        public void setImage(final int resId) {
            this.imageResId = resId;
            this.imageView.setImageResource(this.imageResId);
        }
    }
}
