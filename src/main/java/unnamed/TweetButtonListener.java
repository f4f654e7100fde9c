/*
 * On click, starts the activity's UploadTask with its image file and the message field's text as
 * it is at that moment.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import app.alert.bueatymackup.R;
import app.alert.bueatymackup.twitter.TwitterMainActivity;

/**
 * Posts the picture with the typed message.
 */
public class TweetButtonListener implements View.OnClickListener {
    final TwitterMainActivity activity;

    public TweetButtonListener(TwitterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new task is built for each click, since an AsyncTask instance can be executed only
        // once.
        activity.new UploadTask().execute(activity.imageFile, ((EditText) activity.findViewById(R.id.twitter_message_input)).getText().toString());
    }
}
