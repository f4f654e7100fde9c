/*
 * Calls the activity's startLogin on every click of the retry button.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.twitter.TwitterMainActivity;

/**
 * Tries the sign-in again.
 */
public class RetryButtonListener implements View.OnClickListener {
    final TwitterMainActivity activity;

    public RetryButtonListener(TwitterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startLogin();
    }
}
