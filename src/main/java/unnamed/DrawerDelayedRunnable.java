/*
 * Runs on the picker's behalf. It reveals the hint view only when the fragment has one, and opens
 * the drawer that holds the group list.
 */
package unnamed;

import android.view.View;

/**
 * Shortly after the picker opens, the hint shows and the group drawer opens.
 */
class DrawerDelayedRunnable implements Runnable {
    final StickerPickerFragment fragment;

    DrawerDelayedRunnable(StickerPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.hintView != null) {
            fragment.hintView.setVisibility(View.VISIBLE);
        }
        fragment.drawer.openDrawer(fragment.drawerList);
    }
}
