/*
 * Closes the dialog whose button was pressed, whatever the button, by dismissing the passed
 * DialogInterface.
 */
package unnamed;

import android.content.DialogInterface;

class MaxStickersDialogListener implements DialogInterface.OnClickListener {
    final StickerPickerFragment fragment;

    MaxStickersDialogListener(StickerPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
