/*
 * On click, asks the activity to clear its stored credentials; nothing else happens in this
 * listener.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.twitter.TwitterMainActivity;

/**
 * Signs out: the stored credentials are removed.
 */
public class SecondSecondaryButtonListener implements View.OnClickListener {
    final TwitterMainActivity activity;

    public SecondSecondaryButtonListener(TwitterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearCredentials();
    }
}
