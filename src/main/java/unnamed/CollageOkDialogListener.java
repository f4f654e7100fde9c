/*
 * Dialog click handler that hands confirmation to the collage activity's handleDialogConfirm;
 * every other button value falls to the default branch and returns.
 */
package unnamed;

import android.content.DialogInterface;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class CollageOkDialogListener implements DialogInterface.OnClickListener {
    final CollageActivity owner;

    public CollageOkDialogListener(CollageActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Only the positive button acts.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                this.owner.handleDialogConfirm();
                return;
            default:
                return;
        }
    }
}
