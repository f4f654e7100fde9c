/*
 * Draws a text decoration. The base view applies the text data's matrix, the selection frame and
 * the touch handling, while this class measures the text with the data's paint and hands the
 * drawing to TextLibManager. The static helpers share one layout. The box starts a quarter of the
 * text size left of x, and each line is as tall as the paint's ascent to descent. The same quarter
 * pads the box at top and bottom. A tap on a text that was already selected reaches the single-tap
 * listener with its TextData.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.alert.bueatymackup.canvastext.BaseData;
import app.alert.bueatymackup.canvastext.TextData;

/**
 * A text over the picture: its lines at (x, y) on their background, through its transform. A tap
 * on the selected text opens it for editing.
 */
public class CanvasTextView extends DecorateView {
    public interface TextAndStickerViewSelectedListener {
        void onSelected(DecorateView view);

        void onDataSelected(BaseData stickerData);
    }

    static Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TextData textData;
    private SingleTapListener singleTapListener;
    final Bitmap borderBitmap;

    public CanvasTextView(Context context, TextData textData, Bitmap delete, Bitmap rotate, Bitmap scale, Bitmap flip, Bitmap border) {
        super(context, delete, rotate, scale, flip);
        this.textData = textData;
        this.borderBitmap = border;
        // The stored font is set on the data before this view measures or draws it, so every size
        // comes from that font.
        if (textData.getFontPath() != null) {
            textData.setFont(textData.getFontPath(), context);
        }
    }

    public void setTextAndStickerViewSelectedListener(TextAndStickerViewSelectedListener listener) {
        // The listener is stored in the base view's field, which DecorateView calls on every touch
        // that selects this view.
        selectionListener = listener;
    }

    public void setSingleTapListener(SingleTapListener listener) {
        singleTapListener = listener;
    }

    @Override
    BaseData data() {
        return textData;
    }

    @Override
    void onTap() {
        if (singleTapListener != null) {
            singleTapListener.onSingleTap(textData);
        }
    }

    /**
     * The ascent is negative, so it is negated: an ascent of -30 and a descent of 8 give a line
     * height of 38 px.
     */
    static float lineHeight(TextData data) {
        return -data.textPaint.ascent() + data.textPaint.descent();
    }

    /**
     * The padding is a quarter of the text size: 40 px text gives 10 px, used on the left, right,
     * top and bottom.
     */
    static float getTopPadding(TextData data) {
        return data.textPaint.getTextSize() / 4;
    }

    static float getBaselineOffset(TextData data) {
        return -data.textPaint.ascent();
    }

    /**
     * The widest line's width; out gets that line's bounds.
     */
    static int measureTextWidth(TextData data, Rect out, String text) {
        // Because the test is >=, ties go to the later line, so out gets the bounds of the last of
        // equally wide lines. split drops trailing empty parts, so a final newline adds no line.
        // An empty text is one empty part of width 0.
        int widest = 0;
        Rect line = new Rect();
        for (String part : text.split("\n")) {
            data.textPaint.getTextBounds(part, 0, part.length(), line);
            // The width is the advance from measureText, rounded up, rather than the tighter glyph
            // bounds, so side bearings and spaces count.
            int width = (int) Math.ceil(data.textPaint.measureText(part));
            if (width >= widest) {
                widest = width;
                out.set(line);
            }
        }
        return widest;
    }

    /**
     * The text's background box around the lines that start at (x, y), at most maxWidth wide.
     */
    static void measureBounds(TextData data, RectF out, int maxWidth) {
        float pad = getTopPadding(data);
        float width = Math.min(maxWidth, measureTextWidth(data, new Rect(), data.text) + 2 * pad);
        out.set(data.x - pad, data.y, data.x - pad + width, data.y + data.text.split("\n").length * lineHeight(data) + 2 * pad);
    }

    /**
     * The background box and the widest line's bounds, for a text placed at its x.
     */
    static void measureRects(TextData data, RectF bounds, Rect textRect, Rect lineRect, int width) {
        measureBounds(data, bounds, width);
        measureTextWidth(data, lineRect, data.text);
        textRect.set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }

    /**
     * The lines on their background box, each line centred on the widest one, which starts at x.
     */
    static void drawCentered(Canvas canvas, TextData data, float x, float baseline, RectF bounds, Paint background, Rect lineRect) {
        float pad = getTopPadding(data);
        int widest = measureTextWidth(data, lineRect, data.text);
        background.setColor(data.getBackgroundColor());
        // Only the top and bottom of the background come from bounds; its sides are measured again
        // from the x argument.
        canvas.drawRect(x - pad, bounds.top, x + widest + pad, bounds.bottom, background);
        String[] lines = data.text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            // Example: with the widest line at 200 and a line of 120, the offset is 40, so that
            // line starts 40 px right of x.
            float offset = (widest - data.textPaint.measureText(lines[i])) / 2;
            canvas.drawText(lines[i], x + offset, baseline + data.textPaint.descent() + i * lineHeight(data), data.textPaint);
        }
    }

    /**
     * The lines from (x, y), under their top padding, on the background box.
     */
    static void drawWithBackground(Canvas canvas, String text, float x, float y, Paint textPaint, TextData data, Rect textRect, RectF bounds,
                                   Paint background) {
        canvas.drawRect(bounds, background);
        float pad = getTopPadding(data);
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            // Line i's baseline is y plus the top pad, plus the ascent depth, plus i line heights,
            // so the first line's top sits right under the padding.
            canvas.drawText(lines[i], x, y + pad + getBaselineOffset(data) + i * lineHeight(data), textPaint);
        }
    }

    /**
     * A centred text is centred on the view's width, whatever its x.
     */
    @Override
    RectF contentBounds() {
        RectF bounds = new RectF();
        measureBounds(textData, bounds, Integer.MAX_VALUE);
        if (textData.isCentered()) {
            // offsetTo keeps the size and the top. Example: a view width of 1080 and a box width
            // of 220 put the left edge at 430.
            bounds.offsetTo((getWidth() - bounds.width()) / 2, bounds.top);
        }
        return bounds;
    }

    @Override
    void drawContent(Canvas canvas) {
        // A centred text is limited to the view width, with 1 as the floor so a view not yet laid
        // out (width 0) is not given a zero limit. Other texts get a limit too large to ever cap.
        TextLibManager.drawText(canvas, textData, textData.isCentered() ? Math.max(1, getWidth()) : Integer.MAX_VALUE - 1);
    }
}
