/*
 * Shows a follow prompt whose button and image share one click listener, and calls
 * TwitterStandIn.follow with a fixed user id, either after finding the com.twitter.android package
 * or from stored OAuth tokens. openTwitter checks for the package and otherwise starts
 * TokenCheckTask, whose background checkAccessToken reads the token preferences and either follows
 * at once or signs in first. The sign-in returns through onActivityResult under code 187, where
 * ShareResultTask stores the tokens and then follows. Network calls run in the AsyncTask
 * background methods, and their outcomes reach the main thread through fields read in
 * onPostExecute.
 */
package app.alert.bueatymackup.twitter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.alert.bueatymackup.R;
import stubs.twitter.TwitterStandIn;
import unnamed.FollowUsClickListener;

public class FollowUsActivity extends Activity {
    /**
     * Matches the request code 187 that TwitterLoginActivity.signIn passes to
     * startActivityForResult, so onActivityResult can tell a returning sign-in apart.
     */
    final int authRequestCode = 187;
    static String profileActivity = "com.twitter.android.ProfileActivity";
    static String postActivity = "com.twitter.applib.PostActivity";

    public static final String TAG = TwitterMainActivity.class.getSimpleName();
    private Button followButton;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call has to precede
        // setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_us);

        // One listener instance, built with this activity, serves both the follow button and the
        // image, so a tap on either runs the same handler.
        FollowUsClickListener l = new FollowUsClickListener(this);

        {
            followButton = (Button) findViewById(R.id.buttonfollow);
            followButton.setPressed(true);
            followButton.setOnClickListener(l);
        }

        // setFinishOnTouchOutside exists only from API 11, so older devices skip it; where it
        // runs, a touch outside the window closes the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setFinishOnTouchOutside(true);
        }
        ImageView imageView = (ImageView) findViewById(R.id.follow_us_image_view);
        imageView.setOnClickListener(l);

        initViews();
    }

    private void initViews() {
    }

    private void startTracking() {

    }

    private void stopTracking() {

    }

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

    public void openTwitter() {


        // isTwitterInstalled is evaluated only for this log line; the branch below decides using
        // the package name from the twitter_package_name string resource.
        Log.e(TAG, "checkIfTwitterAppIsInstalled " + FollowUsActivity.isTwitterInstalled(this));
        try {

            if (FollowUsActivity.isPackageInstalled(getString(R.string.twitter_package_name), this)) {
                openTwitterApp();
            } else {
                new TokenCheckTask().execute(new Void[0]);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void openTwitterApp() {
        try {
            Log.e(TAG, "openTwitterAppv2");
            // getPackageInfo throws NameNotFoundException when com.twitter.android is absent,
            // which jumps to the catch and falls back to TokenCheckTask; its return value is not
            // needed.
            getPackageManager()
                    .getPackageInfo("com.twitter.android", 0);
            // The intent is built but never started here
            Intent intent = new Intent("android.intent.action.VIEW",  Uri.parse("twitter://user?user_id=123456789"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            Log.e(TAG, "openTwitterApp catch");
            new TokenCheckTask().execute(new Void[0]);
        }
    }

    public static boolean openTwitterAppForResult(Activity context){
    	boolean ret=false;
    	try {
            Log.e(TAG, "openTwitterAppv2 static");
            context.getPackageManager()
                    .getPackageInfo("com.twitter.android", 0);
            Intent intent = new Intent("android.intent.action.VIEW",  Uri.parse("twitter://user?user_id=123456789"));
            context.startActivityForResult(intent, 5455);
            ret=true;
        } catch (Exception e) {
            Log.e(TAG, "openTwitterApp catch");
        }
    	return ret;
    }

    /**
     * Only NameNotFoundException is mapped to false; other runtime exceptions reach the caller,
     * which openTwitter catches and prints.
     */
    public static boolean isPackageInstalled(String packagename, Activity context) {
        try {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True only when the lookup succeeds and the reported name equals com.twitter.android ignoring
     * case; a missing package prints its stack trace and gives false.
     */
    public static boolean isTwitterInstalled(Activity context) {
        boolean ret=false;
        try {
            if(context.getPackageManager().getPackageInfo("com.twitter.android", 0)
                    .packageName.equalsIgnoreCase("com.twitter.android"))
                ret= true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Follows on the service when signed in (true when it took the follow), else signs in first.
     */
    boolean followUs() {
        // Reads the file that TwitterLoginActivity.storeTokens writes. Callers run this from
        // AsyncTask background methods, which is why signIn hops to the main thread itself.
        SharedPreferences settings = getSharedPreferences(TwitterLoginActivity.PREFERENCES, 0);
        String token = settings.getString("access_token", null);
        String secret = settings.getString("access_token_secret", null);
        if (token == null || secret == null) {
            TwitterLoginActivity.signIn(this);
            return false;
        }
        return TwitterStandIn.follow(token, secret, "123456789");
    }

    /**
     * A missing token or secret, even one of the two, starts FollowTask (which signs in first) and
     * returns false; with both, it follows at once and returns whether that worked, which
     * TokenCheckTask shows.
     */
    protected boolean checkAccessToken() {		
		/* Restore preferences */
		SharedPreferences settings = getSharedPreferences(
				"app.alert.bueatymackup.twitter.android-twitter-oauth-demo", 0);
		// The literal file name above is the same as TwitterLoginActivity.PREFERENCES, so tokens
		// stored after sign-in are found here.
		String token = settings.getString("access_token", null);
		String secret = settings.getString("access_token_secret", null);

		// We don't have an access token stored yet
		if (token == null || secret == null) {
            // FollowTask calls followUs, which finds the tokens still missing and calls signIn;
            // the follow then happens later, in ShareResultTask, once the sign-in result arrives.
            new FollowTask().execute(new Void[0]);
            return false;
		}
		return followUs();
	}


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 187 is the sign-in: OK runs ShareResultTask, cancel closes the activity, and other
        // result codes are ignored. Code 5455 closes the activity whatever the result; any other
        // code closes it only on cancel.
        if (requestCode == authRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // data may be null; storeTokens then returns false and the follow is skipped.
                new ShareResultTask().execute(new Intent[]{data});
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.w(TAG, "Twitter auth canceled.");
                finish();
            }
        } else if (requestCode == 5455) {
            Log.w(TAG, "TWITTER_ACTIVITY finished.");
            finish();
            
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.w(TAG, "RESULT_CANCELED");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Raw AsyncTask: doInBackground casts params to Void[], which works because execute(new
     * Void[0]) hands that array over as the varargs array itself; other argument types would throw
     * ClassCastException. The result is always null, so the cast to Void in onPostExecute
     * succeeds.
     */
    @SuppressWarnings("rawtypes")
	class TokenCheckTask extends AsyncTask {
        /**
         * Written by checkInBackground on the worker thread and read in onPostExecute on the main
         * thread; AsyncTask makes the write visible there.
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
            // authorized is false whenever sign-in was started instead, so the notice appears only
            // after an immediate successful follow.
            if (this.authorized) {
                Toast.makeText(getApplicationContext(), getString(R.string.share_finished_notice), Toast.LENGTH_LONG).show();
            }
        }

        protected Void checkInBackground(Void... params) {
            this.authorized = FollowUsActivity.this.checkAccessToken();
            return null;
        }
    }

    /**
     * Runs followUs off the main thread and drops its boolean; onFollowDone is empty, so nothing
     * is shown when it ends.
     */
    @SuppressWarnings("rawtypes")
	class FollowTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] parms) {
            return this.followInBackground((Void[]) parms);
        }

        @SuppressWarnings("unchecked")
		@Override
        protected void onPostExecute(Object result) {
            this.onFollowDone((Void)result);
        }

        protected void onFollowDone(Void result) {
        }

        protected Void followInBackground(Void... params) {
        	FollowUsActivity.this.followUs();
            return null;
        }
    }

    /**
     * Executed with a one-element Intent array holding the sign-in result, which postInBackground
     * reads as params[0].
     */
    @SuppressWarnings("rawtypes")
	class ShareResultTask extends AsyncTask {
        boolean success = false;

        @Override
        protected Object doInBackground(Object[] parms) {
            return this.postInBackground((Intent[])parms);
        }

        @SuppressWarnings("unchecked")
		@Override
        protected void onPostExecute(Object result) {
            this.showResult((Void)result);
        }

        protected void showResult(Void result) {
            if (this.success) {
                Toast.makeText(getApplicationContext(), getString(R.string.share_finished_notice), Toast.LENGTH_LONG).show();
            }
        }

        protected Void postInBackground(Intent... params) {
            // The && short-circuits: when no tokens come back, followUs is not called, so a
            // refused sign-in does not immediately open another one.
            this.success = TwitterLoginActivity.storeTokens(FollowUsActivity.this, params[0]) && FollowUsActivity.this.followUs();
            return null;
        }
    }
}
