/*
 * Finishes at once. finishAndRemoveTask exists only from API level 21, so older versions just call
 * finish, which leaves the task listed.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

/**
 * Ends at once, taking its task out of recents.
 */
public class ExitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }
}
