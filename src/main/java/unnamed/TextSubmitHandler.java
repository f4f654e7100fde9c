/*
 * Receives the text submitted from the editor and puts it on the group. An existing CanvasTextView
 * with the same text id is updated; otherwise a new one is placed near the upper middle of the
 * screen with the manager's shared control bitmaps and listeners. The editor fragment is hidden
 * afterwards, not removed.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.alert.bueatymackup.canvastext.TextData;

class TextSubmitHandler implements TextEditorFragment.TextSubmitCallback {
    final TextLibManager owner;
    final FragmentActivity target;
    final ViewGroup group;
    final int containerId;
    final FragmentManager fragmentManager;

    TextSubmitHandler(TextLibManager manager, FragmentActivity activity, ViewGroup viewGroup, int containerId, FragmentManager fragmentManager) {
        this.owner = manager;
        this.target = activity;
        this.group = viewGroup;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onTextSubmitted(TextData text) {
        // Each control bitmap is decoded only while it is still null, so every text view built
        // here shares one set kept on the manager.
        if (this.owner.deleteBitmap == null) {
            this.owner.deleteBitmap = BitmapFactory.decodeResource(this.target.getResources(), 2130837948);
        }
        if (this.owner.rotateBitmap == null) {
            this.owner.rotateBitmap = BitmapFactory.decodeResource(this.target.getResources(), 2130837978);
        }
        if (this.owner.scaleBitmap == null) {
            this.owner.scaleBitmap = BitmapFactory.decodeResource(this.target.getResources(), 2130837836);
        }
        if (this.owner.flipBitmap == null) {
            this.owner.flipBitmap = BitmapFactory.decodeResource(this.target.getResources(), 2130837837);
        }
        if (this.owner.borderBitmap == null) {
            this.owner.borderBitmap = BitmapFactory.decodeResource(this.target.getResources(), 2130837823);
        }
        int totalChildCount = this.group.getChildCount();
        CanvasTextView textView = null;
        int i = 0;
        // Find the view that already shows this text, if any
        while (i < totalChildCount) {
            View childView = this.group.getChildAt(i);
            if (childView instanceof CanvasTextView) {
                CanvasTextView candidate = (CanvasTextView) childView;
                // Ids are compared with compareTo and the loop does not stop at a match, so among
                // duplicates the last one wins.
                if (candidate.textData.id.compareTo(text.id) == 0) {
                    textView = candidate;
                }
            }
            i++;
        }
        if (textView == null) {
            Rect rect = new Rect();
            String[] textLines = text.text.split("\n");
            int linesHeight = 0;
            int maxBoundLineWidth = 0;
            for (String line : textLines) {
                // Each line adds ascent plus descent, with ascent negated because it is negative;
                // the widest measured line sets maxBoundLineWidth.
                linesHeight = (int) (((float) linesHeight) + (-text.textPaint.ascent() + text.textPaint.descent()));
                text.textPaint.getTextBounds(line, 0, line.length(), rect);
                if (rect.width() > maxBoundLineWidth) {
                    maxBoundLineWidth = rect.width();
                }
            }
            // One more line height is added after the loop. Example: two lines with ascent -30 and
            // descent 8 give 38 each, so 76 plus 38 makes 114.
            linesHeight = (int) (((float) linesHeight) + ((-text.textPaint.ascent()) + text.textPaint.descent()));
            Log.e(TextLibManager.TAG, "height " + linesHeight);
            float screenHeight = this.target.getResources().getDisplayMetrics().heightPixels;
            // Example: a 1080 px wide screen and a 301 px widest line give x = 540 - 150 = 390,
            // since the line width is halved as an integer.
            text.x = (((float) this.target.getResources().getDisplayMetrics().widthPixels) / 2.0f) - ((float) (maxBoundLineWidth / 2));
            // Example: a 1920 px tall screen with linesHeight 114 gives y = 548.57 - 114 = 434.57.
            text.y = (screenHeight / 3.5f) - ((float) linesHeight);
            textView = new CanvasTextView(this.target, text, this.owner.deleteBitmap, this.owner.rotateBitmap, this.owner.scaleBitmap, this.owner.flipBitmap, this.owner.borderBitmap);
            textView.setTextAndStickerViewSelectedListener(this.owner.createSelectionListener(this.group));
            textView.setSingleTapListener(this.owner.createTextCallback(this.target, this.group, this.containerId));
            this.group.addView(textView);
        } else {
            // An edited text copies the new values into the view's data, and its font is reloaded
            // only when a path is set.
            textView.textData.set(text);
            if (text.getFontPath() != null) {
                textView.textData.setFont(text.getFontPath(), this.target);
            }
        }
        // The redraw and the editor hide run for both a new and an updated view; the manager's
        // textEditor must be non-null by this point.
        textView.invalidate();
        this.fragmentManager.beginTransaction().hide(this.owner.textEditor).commit();
    }
}
