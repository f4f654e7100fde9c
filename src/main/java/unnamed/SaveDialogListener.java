/*
 * Dialog click handler that starts a SaveTask with a null argument and RESULT_FINISH, using
 * execute, so AsyncTask's serial executor runs it.
 */
package unnamed;

import android.content.DialogInterface;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class SaveDialogListener implements DialogInterface.OnClickListener {
    final BeautyActivity activity;
    public SaveDialogListener(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.new SaveTask(null).execute(BeautyActivity.RESULT_FINISH);
    }
}
