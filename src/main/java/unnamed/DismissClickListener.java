/*
 * Click handler that dismisses the dialog stored in the StartActivity's dialog field whenever any
 * view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.activity.StartActivity;

public class DismissClickListener implements View.OnClickListener {
    final StartActivity activity;

    public DismissClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
