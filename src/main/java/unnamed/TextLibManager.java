/*
 * Manages movable text items drawn over a layout. It opens, hides and removes the editor fragment
 * kept under the tag "myTextLibFragmentTag", and builds the listeners that tie each CanvasTextView
 * back to that editor. It also saves and restores text and sticker items through a Bundle. A
 * submitted text reaches the layout through one cached TextSubmitHandler, which creates or updates
 * a CanvasTextView and then hides the editor; a tap on that view opens a new editor through
 * TextCallbackImpl.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import app.alert.bueatymackup.canvastext.BaseData;
import app.alert.bueatymackup.canvastext.TextData;
import app.alert.bueatymackup.sticker.StickerData;

public class TextLibManager {
    static final String TAG;
    /**
     * These bitmaps are decoded lazily by TextSubmitHandler on the first submit and shared by
     * every CanvasTextView it creates; restoreItems decodes its own set instead.
     */
    Bitmap borderBitmap;
    Bitmap scaleBitmap;
    /**
     * The most recent editor fragment; when it is null, the methods below recover it from the
     * fragment manager by tag.
     */
    TextEditorFragment textEditor;
    Bitmap deleteBitmap;
    Bitmap rotateBitmap;
    /**
     * Created once by getTextSubmitCallback and then reused, even if later calls pass another
     * activity, group or container.
     */
    TextEditorFragment.TextSubmitCallback textSubmitCallback;
    Bitmap flipBitmap;

    static {
        TAG = TextLibManager.class.getSimpleName();
    }

    /**
     * Opens an empty editor for a new text: unlike a tap on an existing item, the arguments carry
     * no "text_data". Nothing happens if activity or viewGroup is null.
     */
    public void showTextEditor(FragmentActivity activity, ViewGroup viewGroup, int containerId) {
        if (activity != null && viewGroup != null) {
            this.textEditor = new TextEditorFragment();
            this.textEditor.setArguments(new Bundle());
            activity.getSupportFragmentManager().beginTransaction().replace(containerId, this.textEditor, "myTextLibFragmentTag").commit();
            this.textEditor.setTextSubmitCallback(getTextSubmitCallback(activity, viewGroup, containerId));
        }
    }

    /**
     * Returns null when activity or group is null; otherwise returns a listener that opens the
     * editor for the tapped text.
     */
    SingleTapListener createTextCallback(FragmentActivity activity, ViewGroup viewGroup, int containerId) {
        if (activity == null || viewGroup == null) {
            return null;
        }
        return new TextCallbackImpl(this, activity, containerId, viewGroup);
    }

    TextEditorFragment.TextSubmitCallback getTextSubmitCallback(FragmentActivity activity, ViewGroup viewGroup, int containerId) {
        if (activity == null || viewGroup == null) {
            return null;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // The tag lookup runs only when no reference is held, so an existing reference is never
        // replaced here.
        if (this.textEditor == null) {
            this.textEditor = (TextEditorFragment) fm.findFragmentByTag("myTextLibFragmentTag");
        }
        if (this.textSubmitCallback == null) {
            this.textSubmitCallback = new TextSubmitHandler(this, activity, viewGroup, containerId, fm);
        }
        return this.textSubmitCallback;
    }

    CanvasTextView.TextAndStickerViewSelectedListener createSelectionListener(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        return new SelectionListenerImpl(this, viewGroup);
    }

    /**
     * Stores one BaseData per child of wrappedLayout, in child order, under "base_data_array".
     * Children that are neither CanvasTextView nor StickerView leave a null slot, and an empty
     * layout or a null bundle stores nothing.
     */
    public void saveItemsToBundle(Bundle bundle, ViewGroup wrappedLayout, Matrix matrix) {
        if (wrappedLayout != null && bundle != null) {
            int totalChildCount = wrappedLayout.getChildCount();
            if (wrappedLayout != null && totalChildCount > 0) {
                BaseData[] baseDataArray = new BaseData[totalChildCount];
                for (int i = 0; i < totalChildCount; i++) {
                    View childView = wrappedLayout.getChildAt(i);
                    if (childView instanceof CanvasTextView) {
                        TextData textData = ((CanvasTextView) childView).textData;
                        // When a matrix is given, it is applied to each item's data before
                        // storing, so the saved coordinates reflect it.
                        if (matrix != null) {
                            textData.applyMatrix(matrix);
                        }
                        baseDataArray[i] = textData;
                    }
                    if (childView instanceof StickerView) {
                        StickerData stickerData = ((StickerView) childView).getStickerData();
                        if (matrix != null) {
                            stickerData.applyMatrix(matrix);
                        }
                        baseDataArray[i] = stickerData;
                    }
                }
                bundle.putParcelableArray("base_data_array", baseDataArray);
            }
        }
    }

    /**
     * Rebuilds views from the array saved under "base_data_array" and adds them in array order, so
     * later items end up on top; activity must be non-null whenever the array exists.
     */
    public void restoreItems(FragmentActivity activity, Bundle bundle, ViewGroup wrappedLayout, int containerId, Matrix matrix) {
        if (wrappedLayout != null && bundle != null) {
            BaseData[] baseDataArray = BaseData.fromParcelableArray(bundle.getParcelableArray("base_data_array"));
            if (baseDataArray != null) {
                // The control bitmaps are decoded once per call and shared by all restored views.
                Bitmap deleteBitmap = BitmapFactory.decodeResource(activity.getResources(), 2130837948);
                Bitmap rotateBitmap = BitmapFactory.decodeResource(activity.getResources(), 2130837978);
                Bitmap scaleBitmap = BitmapFactory.decodeResource(activity.getResources(), 2130837836);
                Bitmap flipBitmap = BitmapFactory.decodeResource(activity.getResources(), 2130837837);
                Bitmap borderBitmap = BitmapFactory.decodeResource(activity.getResources(), 2130837823);
                Bitmap stickerDeleteBitmap = BitmapFactory.decodeResource(activity.getResources(), 2130838034);
                Bitmap stickerRotateBitmap = BitmapFactory.decodeResource(activity.getResources(), 2130838035);
                for (BaseData baseData : baseDataArray) {
                    if (baseData instanceof TextData) {
                        CanvasTextView textView = new CanvasTextView(activity, (TextData) baseData, deleteBitmap, rotateBitmap, scaleBitmap, flipBitmap, borderBitmap);
                        textView.setTextAndStickerViewSelectedListener(createSelectionListener(wrappedLayout));
                        textView.setSingleTapListener(createTextCallback(activity, wrappedLayout, containerId));
                        wrappedLayout.addView(textView);
                    } else if (baseData instanceof StickerData) {
                        Bitmap stickerBitmap;
                        StickerData stickerData = (StickerData) baseData;
                        // A sticker with an image path is decoded from that file, otherwise from
                        // its resource id.
                        if (stickerData.getImagePath() != null) {
                            stickerBitmap = BitmapFactory.decodeFile(stickerData.getImagePath());
                        } else {
                            stickerBitmap = BitmapFactory.decodeResource(activity.getResources(), stickerData.getResourceId());
                        }
                        StickerView stickerView = new StickerView(activity, stickerBitmap, stickerData, stickerDeleteBitmap, stickerRotateBitmap, stickerData.getResourceId(), stickerData.getImagePath());
                        // Stickers get their selection listener from StickerLibHelper and no
                        // single-tap listener, so tapping one does not open the text editor.
                        stickerView.setTextAndStickerSelectedListner(StickerLibHelper.createSelectionListener(wrappedLayout));
                        wrappedLayout.addView(stickerView);
                    }
                }
            }
        }
    }

    /**
     * Reattaches to an editor fragment that the fragment manager still holds by tag: the fragment
     * is hidden and given the submit callback again. If no tagged fragment exists, textEditor
     * becomes null.
     */
    public void refreshTextEditor(FragmentActivity activity, ViewGroup wrappedLayout, int containerId) {
        if (activity != null && wrappedLayout != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            this.textEditor = (TextEditorFragment) fm.findFragmentByTag("myTextLibFragmentTag");
            if (this.textEditor != null) {
                fm.beginTransaction().hide(this.textEditor).commit();
                this.textEditor.setTextSubmitCallback(getTextSubmitCallback(activity, wrappedLayout, containerId));
            }
        }
    }

    /**
     * Returns false when there is no editor or isVisible() is false. Only the transaction call differs
     * from hideTextEditor.
     */
    public boolean closeTextEditor(FragmentActivity activity) {
        if (activity == null) {
            return false;
        }
        if (this.textEditor == null) {
            // Falls back to the tagged fragment so the editor can still be closed when this
            // manager holds no reference.
            this.textEditor = (TextEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
        }
        if (this.textEditor == null || !this.textEditor.isVisible()) {
            return false;
        }
        activity.getSupportFragmentManager().beginTransaction().remove(this.textEditor).commit();
        return true;
    }

    /**
     * Returns false when there is no editor or isVisible() is false.
     */
    public boolean hideTextEditor(FragmentActivity activity) {
        if (activity == null) {
            return false;
        }
        if (this.textEditor == null) {
            this.textEditor = (TextEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
        }
        if (this.textEditor == null || !this.textEditor.isVisible()) {
            return false;
        }
        activity.getSupportFragmentManager().beginTransaction().hide(this.textEditor).commit();
        return true;
    }

    /**
     * Clears the selection of every child and returns true if at least one was selected; all
     * children are visited, with no early exit. Each child is cast to DecorateView, so the layout
     * must contain only such views.
     */
    public static boolean deselectAllStickers(ViewGroup wrappedLayout) {
        boolean anySelected = false;
        if (wrappedLayout == null) {
            return false;
        }
        int totalChildCount = wrappedLayout.getChildCount();
        int i = 0;
        while (i < totalChildCount) {
            DecorateView stickerView = (DecorateView) wrappedLayout.getChildAt(i);
            if (stickerView.isDecorateViewSelected()) {
                stickerView.setDecorateViewSelected(false);
                stickerView.invalidate();
                anySelected = true;
            }
            i++;
        }
        return anySelected;
    }

    /**
     * Paints a text item straight onto a canvas of the given width, either centred horizontally or
     * at its stored x and y with its background colour behind it.
     */
    public static void drawText(Canvas canvas, TextData textData, int wrappedLayoutWidth) {
        if (textData.isCentered()) {
            RectF bounds = new RectF();
            Rect lineRect = new Rect();
            CanvasTextView.measureBounds(textData, bounds, wrappedLayoutWidth + 1);
            // Example: a layout 1000 wide and a text 400 wide give x = 300; y adds the top
            // padding, bounds top and baseline offset, minus the paint's descent.
            CanvasTextView.drawCentered(canvas, textData, (wrappedLayoutWidth - CanvasTextView.measureTextWidth(textData, lineRect, textData.text)) / 2, (CanvasTextView.getTopPadding(textData) + bounds.top) + CanvasTextView.getBaselineOffset(textData) - textData.textPaint.descent(), bounds, CanvasTextView.drawPaint, lineRect);
            return;
        }
        Rect textRect = new Rect();
        RectF bounds = new RectF();
        Rect lineRect = new Rect();
        // A fresh anti-aliased paint carries the item's background colour into drawWithBackground.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textData.getBackgroundColor());
        CanvasTextView.measureRects(textData, bounds, textRect, lineRect, wrappedLayoutWidth);
        CanvasTextView.drawWithBackground(canvas, textData.text, textData.x, textData.y, textData.textPaint, textData, textRect, bounds, paint);
    }
}
