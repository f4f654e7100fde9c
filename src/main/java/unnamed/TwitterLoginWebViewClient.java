/*
 * Checks each page load in the sign-in WebView. Addresses that do not start with the callback
 * prefix load as usual. The callback address ends the login activity with a result built from its
 * oauth_verifier query parameter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.alert.bueatymackup.twitter.TwitterLoginActivity;
import stubs.twitter.TwitterStandIn;

/**
 * Watches the sign-in page for the callback address: its verifier goes back with RESULT_OK, a
 * refusal with RESULT_CANCELED.
 */
public class TwitterLoginWebViewClient extends WebViewClient {
    final TwitterLoginActivity activity;

    public TwitterLoginWebViewClient(TwitterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false lets the WebView load the page itself.
        if (!url.startsWith(TwitterStandIn.CALLBACK)) {
            return false;
        }
        String verifier = Uri.parse(url).getQueryParameter("oauth_verifier");
        // A callback without the parameter counts as a refusal.
        if (verifier == null) {
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("oauth_verifier", verifier));
        }
        activity.finish();
        // true keeps the WebView from loading the callback address.
        return true;
    }
}
