/*
 * Dialog button callback that shuts the app down for whichever button type is passed. It finishes
 * the StartActivity, removes the task on API 21 and later, and moves the task back. It then kills
 * the process and exits the VM.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Process;

import app.alert.bueatymackup.activity.StartActivity;

public class ExitDialogCallback implements AppDialog.ButtonCallback {
    final StartActivity activity;

    public ExitDialogCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog, DialogButton type) {
        activity.finish();
        // This guard keeps finishAndRemoveTask, which was added in API 21, from being called on
        // older devices.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            activity.finishAndRemoveTask();
        }
        activity.moveTaskToBack(true);
        Process.killProcess(Process.myPid());
        System.exit(0);
        Intent closeIntent = new Intent(activity, ExitActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(closeIntent);
    }
}
