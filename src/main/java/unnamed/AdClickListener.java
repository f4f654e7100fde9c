/*
 * Click handler that passes the label view it was built with to the ad container's onLabelClick.
 * The activity reference is stored but onClick does not use it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.alert.bueatymackup.activity.StartActivity;

public class AdClickListener implements View.OnClickListener {
    final StartActivity activity;
    final AdContainer ad;
    final TextView label;

    public AdClickListener(StartActivity activity, AdContainer ad, TextView label) {
        this.activity = activity;
        this.ad = ad;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        this.ad.onLabelClick(label);
    }
}
