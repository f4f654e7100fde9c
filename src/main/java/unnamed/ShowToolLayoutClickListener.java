/*
 * Click handler that first hides the filter panels, then shows hintLayout through the activity and
 * makes toolLayout visible, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class ShowToolLayoutClickListener implements View.OnClickListener {
    final BeautyActivity activity;

    public ShowToolLayoutClickListener(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    public void onClick(View view) {
        activity.hideFilterPanels();
        activity.showLayout(activity.hintLayout);
        activity.toolLayout.setVisibility(View.VISIBLE);
    }
}
