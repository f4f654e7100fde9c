/*
 * Click handler that first hides the filter panels, then shows hintLayout through the activity and
 * makes menuLayout visible, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class ShowMenuLayoutClickListener implements View.OnClickListener {
    final BeautyActivity activity;

    public ShowMenuLayoutClickListener(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    public void onClick(View view) {
        activity.hideFilterPanels();
        activity.showLayout(activity.hintLayout);
        activity.menuLayout.setVisibility(View.VISIBLE);
    }
}
