/*
 * On a click, asks FollowUsActivity to open the profile in the installed Twitter app for a result.
 * When that returns false, the activity's openTwitter path runs instead.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.twitter.FollowUsActivity;

/**
 * Opens the Twitter profile in the Twitter app for a result; without the app, follows through the
 * token check.
 */
public class FollowUsClickListener implements View.OnClickListener {
    final FollowUsActivity activity;

    public FollowUsClickListener(FollowUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!FollowUsActivity.openTwitterAppForResult(activity)) {
            activity.openTwitter();
        }
    }
}
