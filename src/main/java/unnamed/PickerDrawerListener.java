/*
 * Animates the fragment's menu button out when the drawer opens and back in when it closes.
 * Closing also hides the hint, if there is one, while keeping its layout space.
 */
package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * The menu button and the hint hide while the group drawer is open and show again when it closes.
 */
class PickerDrawerListener extends DrawerLayout.SimpleDrawerListener {
    final StickerPickerFragment fragment;

    PickerDrawerListener(StickerPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        fragment.menuButton.startAnimation(fragment.hideAnim);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        fragment.menuButton.startAnimation(fragment.showAnim);
        // The hint may not exist.
        if (fragment.hintView != null) {
            fragment.hintView.setVisibility(View.INVISIBLE);
        }
    }
}
