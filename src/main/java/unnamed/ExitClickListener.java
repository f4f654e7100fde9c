/*
 * Exit button handler. It finishes the StartActivity, also removes its task from recents on
 * Lollipop and later, and moves the task to the back. It then kills its own process and calls
 * System.exit.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.view.View;

import app.alert.bueatymackup.activity.StartActivity;

public class ExitClickListener implements View.OnClickListener {
    final StartActivity activity;

    public ExitClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();

        // finishAndRemoveTask exists only from API 21 onward, so this guard keeps it from running
        // on older devices.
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
