/*
 * Click handler for ShareActivity screens that dismisses its given AppDialog on any click. The
 * activity field is kept but never read.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.activity.ShareActivity;

public class DismissDialogListener implements View.OnClickListener {
    final ShareActivity activity;
    final AppDialog dialog;

    public DismissDialogListener(ShareActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
