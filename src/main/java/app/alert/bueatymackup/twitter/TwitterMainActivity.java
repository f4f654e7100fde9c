/*
 * Shows a post composer: the image path, sample size and message arrive as intent extras, the
 * image is decoded at reduced size, and four buttons get listeners built with this activity.
 * authorizeAndPost posts with the stored token pair or, when either is missing, records loginState
 * 2 and starts sign-in through LoginTask. The sign-in returns under code 187, where AuthPostTask
 * stores the tokens and resumes the step that loginState names. UploadTask and
 * CheckCredentialsTask run the post and the credential check off the main thread and report with
 * toasts.
 */
package app.alert.bueatymackup.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

import app.alert.bueatymackup.R;
import stubs.twitter.TwitterStandIn;
import unnamed.TweetButtonListener;
import unnamed.RetryButtonListener;
import unnamed.SecondaryButtonListener;
import unnamed.SecondSecondaryButtonListener;

public class TwitterMainActivity extends Activity {

	/**
	 * Same code TwitterLoginActivity.signIn uses, so onActivityResult can match the returning
	 * sign-in.
	 */
	final int authRequestCode = 187;
	public String imagePath;
    public String message;
	public File imageFile;
    Bitmap bitmap;

    public static final String TAG = TwitterMainActivity.class.getSimpleName();

    private Button tweetButton;
    private Button retryButton;
    private Button secondaryButton;

    /**
     * 0 means idle. checkCredentials sets 1 and authorizeAndPost sets 2. AuthPostTask resets it to
     * 0 when the auth result arrives, then acts on the state it had.
     */
    private int loginState = 0;

    /**
     * Set at construction to this activity; the inner tasks use it as the toast context.
     */
    Context context = this;

    EditText messageInput;

	public TwitterMainActivity() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twitter_post);

		//get parms
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Extras are required: getExtras is null without them, and a missing imagePath makes new
		// File throw NullPointerException. A missing insamplesize reads as 0.
		imagePath = bundle.getString("imagePath");
		imageFile = new File(imagePath);
		int insamplesize =bundle.getInt("insamplesize");
		String imageMessage =bundle.getString("twitter_message");

        //getBitmap with require resolution
        BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
        scaleOptions.inSampleSize = insamplesize;
        // The sample size is raised to at least 2: 0 or 1 becomes 2, decoding at half width and
        // height (a quarter of the pixels), while 4 stays 4.
        if(scaleOptions.inSampleSize  < 2 ){
            scaleOptions.inSampleSize = 2;
        }
        // decodeFile returns null when the file cannot be decoded, which leaves the ImageView
        // empty and makes onDestroy skip recycle.
        bitmap = BitmapFactory.decodeFile(imagePath, scaleOptions);
        ImageView twitterImage = (ImageView)findViewById(R.id.twitter_image);
        twitterImage.setImageBitmap(bitmap);

        //messageInput
		messageInput = (EditText)findViewById(R.id.twitter_message_input);
        messageInput.setText(imageMessage);

		messageInput.setSelection(messageInput.getText().length());
		// A snapshot of the text at creation; later edits do not change it, and AuthPostTask reads
		// the input's current text instead.
		this.message= messageInput.getText().toString();

        //bind tweetButton
        {
            tweetButton = (Button)findViewById(R.id.tweet_button);
            tweetButton.setOnClickListener(new TweetButtonListener(this));
        }

        //bind main retry button
        {
            retryButton = (Button)findViewById(R.id.retry_button);
            retryButton.setOnClickListener(new RetryButtonListener(this));
        }

        //bind secondary button
        {
            secondaryButton = (Button)findViewById(R.id.secondary_button);
            secondaryButton.setOnClickListener(new SecondaryButtonListener(this));
        }

        //bind second secondary button
        {
            // secondaryButton is reassigned here, so after onCreate it refers to the second
            // secondary button; the first keeps the listener set above.
            secondaryButton = (Button)findViewById(R.id.second_secondary_button);
            secondaryButton.setOnClickListener(new SecondSecondaryButtonListener(this));
        }

        initViews();
	}

    private void initViews() {
    }

    private void startTracking() {}

    private void stopTracking() {}

    @Override
    protected void onStart() {
        startTracking();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTracking();
    }

	/**
	 * Returns true only when both tokens exist and TwitterStandIn.post returns true. With either
	 * missing it returns false at once, and AuthPostTask retries the post once the sign-in result
	 * arrives.
	 */
	public boolean authorizeAndPost(File imagePath, String message) {
		boolean success = false;
		/* Restore preferences */
		SharedPreferences settings = getSharedPreferences(
				"app.alert.bueatymackup.twitter.android-twitter-oauth-demo", 0);
		String token = settings.getString("access_token", null);
		String secret = settings.getString("access_token_secret", null);

		// We don't have an access token stored yet
		if (token != null && secret != null) {
            success = TwitterStandIn.post(token, secret, message, imagePath);
		}
		else {
			// Set before startLogin so the state is in place when the sign-in result reaches
			// AuthPostTask.
			this.loginState=2;
            this.startLogin();
		}
		return success;
	}

    /**
     * Goes through LoginTask, whose background method calls signIn; signIn posts the start back to
     * the main thread.
     */
    public void startLogin() {
        new LoginTask().execute(new Void[0]);
    }

    @SuppressWarnings("rawtypes")
	class LoginTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] parms) {
            return this.loginInBackground((Void[]) parms);
        }

        @SuppressWarnings("unchecked")
		@Override
        protected void onPostExecute(Object result) {
            this.onLoginDone((Void)result);
        }

        protected void onLoginDone(Void result) {}

        protected Void loginInBackground(Void... params) {
        	TwitterMainActivity.this.prepareLogin();
            return null;
        }
    }

    void prepareLogin() {
        TwitterLoginActivity.signIn(this);
    }

    /**
     * Removes both keys in one synchronous commit, so the next authorizeAndPost or
     * checkCredentials starts sign-in. It shows a toast, so call it on the main thread.
     */
    public void clearCredentials() {
        SharedPreferences.Editor editor = getSharedPreferences("app.alert.bueatymackup.twitter.android-twitter-oauth-demo", 0).edit();
        editor.remove("access_token");
        editor.remove("access_token_secret");
        editor.commit();
        Toast.makeText(this,  "unauthorized",  Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts sign-in with loginState 1 only when the token or the secret is missing, and returns
     * false in every case.
     */
    protected boolean checkCredentials() {
		SharedPreferences settings = this.getSharedPreferences("app.alert.bueatymackup.twitter.android-twitter-oauth-demo", 0);
		String token = settings.getString("access_token", null);
		String secret = settings.getString("access_token_secret", null);

		if (token == null || secret == null) {
            this.loginState = 1;
            this.startLogin();
		}
		return false;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful sign-in is handled; a canceled one leaves loginState as it was and
		// posts nothing.
		if (requestCode == this.authRequestCode && resultCode == Activity.RESULT_OK) {
			new AuthPostTask().execute(new Intent[]{data});
		}
	}


	/**
	 * Executed with a one-element Intent array holding the sign-in result, read as params[0].
	 */
	class AuthPostTask extends AsyncTask {
        boolean finished = false;
        boolean posted = false;

        @Override
	    protected Object doInBackground(Object[] parms) {
		    return this.postInBackground((Intent[]) parms);
	    }

        @SuppressWarnings("unchecked")
		@Override
	    protected void onPostExecute(Object result) {
		    this.showPostResult((Void) result);
	    }

	    protected void showPostResult(Void result) {
            // Example: state 2 with a successful post sets posted and finished, so only the posted
            // notice shows; state 1 leaves posted false with finished true, so the generic error
            // notice shows while CheckCredentialsTask runs.
            if (this.posted) {
                // Report success
                Toast.makeText(TwitterMainActivity.this.context, getString(R.string.tweet_posted_notice), Toast.LENGTH_SHORT).show();
            }
            if (this.finished && !this.posted) {
                Toast.makeText(TwitterMainActivity.this.context, getString(R.string.generic_error_notice), Toast.LENGTH_SHORT).show();
            } else if (!this.finished) {
                Toast.makeText(TwitterMainActivity.this.context, getString(R.string.network_error_notice), Toast.LENGTH_SHORT).show();
            }
	    }

	    protected Void postInBackground(Intent... params) {
            SharedPreferences.Editor editor = TwitterMainActivity.this.getSharedPreferences("app.alert.bueatymackup.twitter.android-twitter-oauth-demo", 0).edit();
            editor.commit();
            // The steps below run whether or not tokens were stored; with none stored, a state 2
            // retry finds them missing, starts another sign-in and leaves posted false.
            TwitterLoginActivity.storeTokens(TwitterMainActivity.this, params[0]);
            // State 2 attempts the post again and state 1 rechecks credentials. The state is reset
            // first, so a post that needs another login sets it again for that login's result.
            int state = TwitterMainActivity.this.loginState;
            TwitterMainActivity.this.loginState = 0;
            if (state == 2) {
                try {
                    // Reads the input's current text rather than the message field, so edits made
                    // before sign-in are what gets posted.
                    this.posted = TwitterMainActivity.this.authorizeAndPost(TwitterMainActivity.this.imageFile, TwitterMainActivity.this.messageInput.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (state == 1) {
                new CheckCredentialsTask().execute(new Void[0]);
            }
            this.finished = true;
            return null;
	    }
    }


    /**
     * Expects execute(File, String): data[0] is the image file and data[1] the text. Both casts
     * sit inside the try, so wrong types or too few arguments are caught and leave success false.
     */
    public class UploadTask extends AsyncTask {
        boolean success = false;

        @Override
        protected Object doInBackground(Object[] params) {
            return uploadInBackground(params);
        }

        @SuppressWarnings("unchecked")
		@Override
        protected void onPostExecute(Object result) {
            showUploadResult((Void)result);
        }

        /**
         * A false success, including the case where authorizeAndPost started sign-in instead of
         * posting, shows the network error notice.
         */
        protected void showUploadResult(Void result) {
            if (success) {
                Toast.makeText(TwitterMainActivity.this.context, getString(R.string.tweet_posted_notice), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(TwitterMainActivity.this.context, getString(R.string.network_error_notice), Toast.LENGTH_SHORT).show();
            }
        }

		protected Void uploadInBackground(Object... data) {
            try {
                success = TwitterMainActivity.this.authorizeAndPost((File)data[0], (String)data[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // bitmap is null when decoding failed; recycle frees its pixels before the activity is
        // destroyed.
        if (this.bitmap != null) {
            this.bitmap.recycle();
        }
        super.onDestroy();
    }

    @SuppressWarnings("rawtypes")
	public class CheckCredentialsTask extends AsyncTask {
        /**
         * Set from checkCredentials on the worker thread and read by showAuthStatus on the main
         * thread.
         */
        boolean authorized = false;

        @Override
        protected Object doInBackground(Object[] parms) {
            return this.checkInBackground((Void[]) parms);
        }

        @SuppressWarnings("unchecked")
		@Override
        protected void onPostExecute(Object result) {
            this.showAuthStatus((Void)result);
        }

        protected void showAuthStatus(Void result) {
            if (this.authorized) {
                Toast.makeText(TwitterMainActivity.this.getApplicationContext(), TwitterMainActivity.this.getString(R.string.share_finished_notice), Toast.LENGTH_LONG).show();
            }
        }

        protected Void checkInBackground(Void... params) {
            this.authorized = TwitterMainActivity.this.checkCredentials();
            return null;
        }
    }
}
