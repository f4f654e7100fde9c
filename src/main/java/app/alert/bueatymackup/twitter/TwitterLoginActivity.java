/*
 * Hosts the sign-in web page and holds the static helpers other activities use to open it and to
 * keep its tokens. signIn starts this activity with the page address, and storeTokens later writes
 * the exchanged token pair into the PREFERENCES file that the follow and post code read.
 */
package app.alert.bueatymackup.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import app.alert.bueatymackup.R;
import stubs.twitter.TwitterStandIn;
import unnamed.TwitterLoginWebViewClient;

public class TwitterLoginActivity extends Activity {
	public static final String TAG = TwitterLoginActivity.class.getSimpleName();
	/**
	 * FollowUsActivity and TwitterMainActivity also spell this name out literally, so a change
	 * here must be made there too.
	 */
	static final String PREFERENCES = "app.alert.bueatymackup.twitter.android-twitter-oauth-demo";

	/**
	 * Opens the sign-in page for the result code 187 (on the main thread).
	 */
	static void signIn(final Activity activity) {
		// runOnUiThread is needed because callers invoke this from AsyncTask background methods.
		activity.runOnUiThread(() -> activity.startActivityForResult(
				new Intent(activity, TwitterLoginActivity.class).putExtra("auth_url", TwitterStandIn.authorizationUrl()), 187));
	}

	/**
	 * Exchanges the verifier of a sign-in's result for the tokens and stores them; false when the
	 * service refuses it.
	 */
	static boolean storeTokens(Context context, Intent result) {
		// A null result skips the exchange and yields false; tokens[0] is kept as the token and
		// tokens[1] as the secret.
		String[] tokens = result == null ? null : TwitterStandIn.exchange(result.getStringExtra("oauth_verifier"));
		if (tokens != null) {
			// commit writes synchronously, so the pair is stored before the caller goes on to
			// follow or post.
			context.getSharedPreferences(PREFERENCES, 0).edit().putString("access_token", tokens[0]).putString("access_token_secret", tokens[1]).commit();
		}
		return tokens != null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twitter_login);

		WebView webView = (WebView)findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new TwitterLoginWebViewClient(this));

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		// getExtras is null when this activity starts without extras, which makes this line throw;
		// signIn always supplies auth_url.
		webView.loadUrl(bundle.getString("auth_url"));



	}

}
