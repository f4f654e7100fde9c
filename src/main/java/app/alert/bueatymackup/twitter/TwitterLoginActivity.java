package app.alert.bueatymackup.twitter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import app.alert.bueatymackup.R;
import unnamed.TwitterLoginWebViewClient;

public class TwitterLoginActivity extends Activity {
	public static final String TAG = TwitterLoginActivity.class.getSimpleName();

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

		// Requires an "auth_url" extra. getExtras() is null when the intent has no extras, and
		// this line would then throw.
		webView.loadUrl(bundle.getString("auth_url"));



	}

}
