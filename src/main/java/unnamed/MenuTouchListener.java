/*
 * Opens the fragment's drawer on its list panel when a touch on the button lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the menu button opens the group drawer when the finger lifts.
 */
class MenuTouchListener implements View.OnTouchListener {
    final StickerPickerFragment fragment;

    MenuTouchListener(StickerPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            fragment.drawer.openDrawer(fragment.drawerList);
        }
        // Every event is consumed, so the button's own click handling never sees them.
        return true;
    }
}
