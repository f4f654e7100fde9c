/*
 * Click handler that first hides the filter panels, then shows hintLayout through the activity and
 * makes optionLayout visible, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class ShowOptionLayoutClickListener implements View.OnClickListener {
    final BeautyActivity activity;
    public ShowOptionLayoutClickListener(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    public void onClick(View view) {
        activity.hideFilterPanels();
        activity.showLayout(activity.hintLayout);
        activity.optionLayout.setVisibility(View.VISIBLE);
    }
}
