/*
 * Click handler that dismisses the AppDialog it was constructed with. The StartActivity reference
 * is stored, but a click touches only the dialog.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.activity.StartActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    final StartActivity activity;
    final AppDialog dialog;

    public DismissDialogClickListener(StartActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
