/*
 * Dialog click handler with an empty onClick, so pressing its button changes no state on the held
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    final BeautyActivity activity;

    public DialogCancelListener(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    public void onClick(DialogInterface dialog, int which) { }
}
