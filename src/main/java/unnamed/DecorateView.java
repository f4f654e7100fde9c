/*
 * Base of the decorations over the picture. A subclass supplies its data, whose matrix holds the
 * placement, along with its untransformed bounds and its drawing. This class draws the content
 * through that matrix and maps the bounds' corners through it for the frame and handles. Touches
 * edit the same matrix. A down chooses an action from the handle under the finger (only while
 * selected) or from the content, then selects the view and notifies the listener. Moves then
 * translate, or scale and turn, about the mapped centre.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.alert.bueatymackup.canvastext.BaseData;

/**
 * A decoration over the picture (a text or a sticker), drawn through its data's transform. While
 * selected it shows a frame with handles at its corners: delete (top left), rotate and zoom
 * (bottom right), zoom (top right) and flip (bottom left), those the subclass has bitmaps for. A
 * touch on the decoration selects it and drags it; a touch elsewhere passes through.
 */
public abstract class DecorateView extends View {
    /**
     * Any handle may be null; a null handle is neither drawn nor hit.
     */
    final Bitmap deleteHandle, rotateHandle, scaleHandle, flipHandle;
    CanvasTextView.TextAndStickerViewSelectedListener selectionListener;
    private boolean selected;
    private int mode;
    private float lastX, lastY, downX, downY;
    /**
     * Whether the view was selected before the current touch began; only then can its release
     * count as a tap.
     */
    private boolean wasSelected;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    static final int NONE = 0, DRAG = 1, ROTATE = 2, SCALE = 3;

    DecorateView(Context context, Bitmap delete, Bitmap rotate, Bitmap scale, Bitmap flip) {
        super(context);
        deleteHandle = delete;
        rotateHandle = rotate;
        scaleHandle = scale;
        flipHandle = flip;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2);
    }

    abstract BaseData data();

    /**
     * The decoration's area before its transform.
     */
    abstract RectF contentBounds();

    abstract void drawContent(Canvas canvas);

    public boolean isDecorateViewSelected() {
        return selected;
    }

    public void setDecorateViewSelected(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    /**
     * The four corners of the content on the view, clockwise from the top left.
     */
    float[] corners() {
        RectF b = contentBounds();
        // The corners run top left, top right, bottom right, bottom left, and corner i sits at
        // index 2i. The handle order in onDraw and the indices passed to near match this.
        float[] p = {b.left, b.top, b.right, b.top, b.right, b.bottom, b.left, b.bottom};
        data().getMatrix().mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Only the content goes through the matrix. The frame and handles are drawn after restore
        // at pre-mapped points, so their stroke and bitmaps are never scaled or turned.
        canvas.concat(data().getMatrix());
        drawContent(canvas);
        canvas.restore();
        if (selected) {
            float[] p = corners();
            for (int i = 0; i < 4; i++) {
                // (2i + 2) % 8 wraps the last edge from the bottom left back to the top left.
                canvas.drawLine(p[2 * i], p[2 * i + 1], p[(2 * i + 2) % 8], p[(2 * i + 3) % 8], framePaint);
            }
            Bitmap[] handles = {deleteHandle, scaleHandle, rotateHandle, flipHandle};
            for (int i = 0; i < 4; i++) {
                if (handles[i] != null) {
                    canvas.drawBitmap(handles[i], p[2 * i] - handles[i].getWidth() / 2f, p[2 * i + 1] - handles[i].getHeight() / 2f, null);
                }
            }
        }
    }

    private boolean near(float[] p, int corner, Bitmap handle, float x, float y) {
        // The hit radius is the handle's width, but never below 24 px; a 16 px handle still hits
        // within 24 px of its corner.
        return handle != null && Math.hypot(x - p[2 * corner], y - p[2 * corner + 1]) <= Math.max(handle.getWidth(), 24);
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // The touch is mapped back through the inverse so it can be tested against the
        // untransformed bounds. If the matrix can't be inverted, invert returns false and inverse
        // stays the identity.
        data().getMatrix().invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return contentBounds().contains(p[0], p[1]);
    }

    void onTap() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        float[] p = corners();
        Matrix matrix = data().getMatrix();
        RectF b = contentBounds();
        float[] centre = {b.centerX(), b.centerY()};
        matrix.mapPoints(centre);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                // Handles are checked before the content, in the order delete, flip, rotate,
                // scale, so a handle wins where it overlaps the content.
                if (selected && near(p, 0, deleteHandle, x, y)) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                } else if (selected && near(p, 3, flipHandle, x, y)) {
                    // The flip happens at once on the down; mode stays NONE, so the moves that
                    // follow change nothing.
                    matrix.postScale(-1, 1, centre[0], centre[1]);
                } else if (selected && near(p, 2, rotateHandle, x, y)) {
                    mode = ROTATE;
                } else if (selected && near(p, 1, scaleHandle, x, y)) {
                    mode = SCALE;
                } else if (contains(x, y)) {
                    mode = DRAG;
                } else {
                    // Returning false for a down outside the content lets the touch reach views
                    // underneath, and this view gets nothing more of that gesture.
                    return false;
                }
                wasSelected = selected;
                setDecorateViewSelected(true);
                if (selectionListener != null) {
                    selectionListener.onSelected(this);
                    selectionListener.onDataSelected(data());
                }
                downX = lastX = x;
                downY = lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ROTATE || mode == SCALE) {
                    // Scale is the ratio of the finger's distances from the centre: moving from
                    // 100 px to 150 px scales by 1.5. The before > 0 guard avoids dividing by
                    // zero.
                    double before = Math.hypot(lastX - centre[0], lastY - centre[1]), after = Math.hypot(x - centre[0], y - centre[1]);
                    if (before > 0) {
                        matrix.postScale((float) (after / before), (float) (after / before), centre[0], centre[1]);
                    }
                    if (mode == ROTATE) {
                        // The turn is the angle between the last and current finger directions
                        // around the centre: going from straight right to straight down adds +90,
                        // clockwise on screen.
                        matrix.postRotate((float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]) - Math.atan2(lastY - centre[1], lastX - centre[0])), centre[0], centre[1]);
                    }
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (mode == DRAG && wasSelected && Math.hypot(x - downX, y - downY) < 10) {
                    onTap();
                }
                mode = NONE;
                break;
            default:
                break;
        }
        // Every event reaching here redraws and is consumed, including the actions the switch
        // ignores.
        invalidate();
        return true;
    }
}
