/*
 * Click handler with the same effect as HideLayoutClickListener: any click passes hintLayout to
 * the activity's hideLayout.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class HideLayoutClickListenerAlt implements View.OnClickListener {
    final BeautyActivity activity;

    public HideLayoutClickListenerAlt(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    public void onClick(View view) {
        activity.hideLayout(activity.hintLayout);
    }
}
