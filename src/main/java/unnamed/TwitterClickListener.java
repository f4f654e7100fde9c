/*
 * Starts TwitterMainActivity with extras for the shared image's path, a fixed insamplesize of 2
 * and the share text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.alert.bueatymackup.twitter.TwitterMainActivity;

/**
 * Opens the tweet screen with the picture and the share message.
 */
class TwitterClickListener implements View.OnClickListener {
    final ShareActivity2 activity;

    TwitterClickListener(ShareActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getPath passes only the path part of imageUri, so the next screen receives a file path,
        // not a URI.
        activity.startActivity(new Intent(activity, TwitterMainActivity.class).putExtra("imagePath", activity.imageUri.getPath())
                .putExtra("insamplesize", 2).putExtra("twitter_message", activity.shareText));
    }
}
