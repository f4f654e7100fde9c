/*
 * Passes the picked stickers, copied into an array, to the fragment's listener when the view is
 * clicked.
 */
package unnamed;

import android.view.View;

/**
 * Ends picking: the picked stickers go to the fragment's listener.
 */
class PickerClickListener implements View.OnClickListener {
    final StickerPickerFragment fragment;

    PickerClickListener(StickerPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.onSelected(fragment.selectedStickers.toArray(new Sticker[0]));
    }
}
