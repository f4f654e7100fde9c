/*
 * Click handler that asks the activity to hide hintLayout through hideLayout, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class HideLayoutClickListener implements View.OnClickListener {
    final BeautyActivity activity;
    public HideLayoutClickListener(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }
    public void onClick(View view) {
        activity.hideLayout(activity.hintLayout);
    }
}
