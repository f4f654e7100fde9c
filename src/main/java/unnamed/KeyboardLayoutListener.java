/*
 * Sizes resizeLayout to the height of contentLayout that lies outside the window's visible frame,
 * so content can sit above the soft keyboard.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TextEditorFragment owner;
    final RelativeLayout contentLayout;
    final RelativeLayout resizeLayout;

    KeyboardLayoutListener(TextEditorFragment owner, RelativeLayout contentLayout, RelativeLayout resizeLayout) {
        this.owner = owner;
        this.contentLayout = contentLayout;
        this.resizeLayout = resizeLayout;
    }

    @Override
    public void onGlobalLayout() {
        int totalHeight = this.contentLayout.getHeight();
        Rect r = new Rect();
        this.contentLayout.getWindowVisibleDisplayFrame(r);
        // Example: an 1800 px layout with a 1100 px visible frame gives 700.
        int keypadHeight = totalHeight - (r.bottom - r.top);
        // A covered height above 150 px is taken as the soft keyboard being shown
        if (keypadHeight > 150 && this.resizeLayout.getLayoutParams().height != keypadHeight) {
            // Skipping an unchanged height keeps requestLayout from retriggering this listener
            // endlessly; a covered height of 150 or less leaves the last size in place.
            this.resizeLayout.getLayoutParams().height = keypadHeight;
            this.resizeLayout.requestLayout();
        }
    }
}
