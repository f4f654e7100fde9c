/*
 * Draws a sticker bitmap for the DecorateView base class and supplies its data and its bounds in
 * the bitmap's own pixels. The base class receives the delete and rotate handle bitmaps.
 * setTextAndStickerSelectedListner writes the inherited selection listener directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.alert.bueatymackup.canvastext.BaseData;
import app.alert.bueatymackup.sticker.StickerData;

/**
 * A sticker over the picture: its bitmap through its data's transform, with delete and rotate
 * handles while selected. Its resource id or file path stay in its data.
 */
public class StickerView extends DecorateView {
    final Bitmap bitmap;
    final StickerData stickerData;

    public StickerView(Context context, Bitmap bitmap, StickerData stickerData, Bitmap delete, Bitmap rotate, int resourceId, String imagePath) {
        super(context, delete, rotate, null, null);
        this.bitmap = bitmap;
        this.stickerData = stickerData;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public StickerData getStickerData() {
        return stickerData;
    }

    public void setTextAndStickerSelectedListner(CanvasTextView.TextAndStickerViewSelectedListener listener) {
        selectionListener = listener;
    }

    @Override
    BaseData data() {
        return stickerData;
    }

    @Override
    RectF contentBounds() {
        // Bounds start at the origin to match drawContent, which draws the bitmap at 0, 0.
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
