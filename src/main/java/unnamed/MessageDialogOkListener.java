/*
 * Closes the message dialog by dismissing its fragment rather than the passed DialogInterface,
 * whatever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

class MessageDialogOkListener implements DialogInterface.OnClickListener {
    final StickerPickerFragment.MessageDialogFragment fragment;

    MessageDialogOkListener(StickerPickerFragment.MessageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
    }
}
