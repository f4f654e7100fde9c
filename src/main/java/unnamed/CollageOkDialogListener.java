package unnamed;

import android.content.DialogInterface;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class CollageOkDialogListener implements DialogInterface.OnClickListener {
    final CollageActivity owner;

    public CollageOkDialogListener(CollageActivity activity2) {
        this.owner = activity2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE. Every other button does nothing.
        switch (i) {
            case -1:
                this.owner.handleDialogConfirm();
                return;
            default:
                return;
        }
    }
}
