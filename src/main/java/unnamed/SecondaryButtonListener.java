/*
 * Creates a fresh CheckCredentialsTask bound to the activity and runs it with no arguments on
 * every click.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.twitter.TwitterMainActivity;

/**
 * Checks the stored credentials, signing in when they are missing.
 */
public class SecondaryButtonListener implements View.OnClickListener {
    final TwitterMainActivity activity;

    public SecondaryButtonListener(TwitterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.new CheckCredentialsTask().execute(new Void[0]);
    }
}
