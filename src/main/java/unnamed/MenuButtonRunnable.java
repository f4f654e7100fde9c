/*
 * A Runnable that, whenever run, asks the held fragment to recompute its anchor from the menu
 * button.
 */
package unnamed;

/**
 * Once the menu button is laid out, the fragment notes where it ends.
 */
class MenuButtonRunnable implements Runnable {
    final StickerPickerFragment fragment;

    MenuButtonRunnable(StickerPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateAnchor();
    }
}
