package unnamed;

import android.content.DialogInterface;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class SaveDialogListener implements DialogInterface.OnClickListener {
    final BeautyActivity activity;
    public SaveDialogListener(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    /**
     * Starts SaveTask with RESULT_FINISH as its one argument. Unlike the effect tasks, execute
     * uses the default serial executor.
     */
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        activity.new SaveTask(null).execute(new Integer[]{Integer.valueOf(activity.RESULT_FINISH)});
    }
}
