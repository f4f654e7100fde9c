/*
 * Draws a TextView whose text and one compound drawable are centered together as one block. onDraw
 * adds the text size, the drawable size and the drawable padding along one axis, shifts the canvas
 * by half of the space left over, and then lets TextView draw as usual. A left or right drawable
 * centers the block horizontally; a top or bottom drawable is used only when neither side drawable
 * exists.
 */
package app.alert.bueatymackup.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class CenterTextView extends TextView {

    public CenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTextView(Context context) {
        super(context);
    }


    /**
     * Translates the canvas to center the text and the drawable at the center
     * of the layout.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            // Index 0 is left and 2 is right; when both are set, only the left drawable's width is
            // counted.
            if (drawables[0] != null || drawables[2] != null) {
                // left or right, center horizontally.
                float textWidth = this.getPaint().measureText(this.getText().toString());
                int drawablePadding = this.getCompoundDrawablePadding();
                int drawableWidth;
                drawableWidth = drawables[0] != null ? drawables[0].getIntrinsicWidth() : drawables[2].getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Example: view width 300, text 100, drawable 40 and padding 10 give a body of 150
                // and a shift of 75 pixels.
                canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
            } else if (drawables[1] != null || drawables[3] != null) {
                // top or bottom, center vertically.
                Paint.FontMetrics fm = this.getPaint().getFontMetrics();
                // Ascent is negative, so descent minus ascent is the full glyph height, rounded up
                // to whole pixels.
                float textHeight = (float) Math.ceil(fm.descent - fm.ascent);
                int drawablePadding = this.getCompoundDrawablePadding();
                int drawableHeight;
                drawableHeight = drawables[1] != null ? drawables[1].getIntrinsicHeight() : drawables[3].getIntrinsicHeight();
                float bodyHeight = textHeight + drawableHeight + drawablePadding;
                canvas.translate(0, (this.getHeight() - bodyHeight) / 2);
            }
        }
        // Drawing after the translate makes everything TextView paints land at the shifted origin.
        super.onDraw(canvas);
    }

}
