/*
 * Drives the Twitter follow, sign-in and tweet screens. Calls are recorded as strings in the
 * static TwitterStandIn.follows and posts lists, and the sign-in tokens are stored in
 * TwitterLoginActivity's preferences. signIn completes a login by following a link taken from the
 * auth_url extra through the web view's client. The first link signs in and the second refuses.
 * Tests feed that result back to the waiting screen with receiveResult. They then poll until the
 * follow or post is recorded, because that happens after the call returns.
 */
package app.alert.bueatymackup.twitter;

import static app.alert.bueatymackup.TestSupport.installShareTarget;
import static app.alert.bueatymackup.TestSupport.runUntil;
import static app.alert.bueatymackup.TestSupport.solidPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.R;
import stubs.twitter.TwitterStandIn;

@RunWith(AppTestRunner.class)
public class TwitterTest {

    @Before
    public void reset() {
        // The lists are static and would otherwise carry entries from earlier tests.
        TwitterStandIn.follows.clear();
        TwitterStandIn.posts.clear();
    }

    static SharedPreferences tokens() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(TwitterLoginActivity.PREFERENCES, 0);
    }

    /**
     * The user signs in on the page the sign-in screen shows (or refuses); returns its result.
     */
    static Intent signIn(Intent login, boolean accept) {
        TwitterLoginActivity screen = Robolectric.buildActivity(TwitterLoginActivity.class, login).setup().get();
        WebView web = (WebView) screen.findViewById(R.id.webView1);
        // Captures each href value in the page given as auth_url.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(login.getStringExtra("auth_url"));
        link.find();
        if (!accept) {
            // Refusing skips to the second link.
            link.find();
        }
        // The client must claim the link; the screen then finishes with OK on sign-in and CANCELED
        // on refusal.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        assertTrue(screen.isFinishing());
        assertEquals(accept ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    static ShadowActivity.IntentForResult nextForResult(Activity activity) throws InterruptedException {
        // Polls because the screens start the next activity only after the click returns.
        runUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void withTheTwitterAppFollowOpensTheProfileAndClosesWhenItReturns() {
        // With the twitter package installed, follow opens the profile in that app instead of
        // signing in.
        installShareTarget("com.twitter.android");
        FollowUsActivity follow = Robolectric.buildActivity(FollowUsActivity.class).setup().get();
        follow.findViewById(R.id.follow_us_image_view).performClick();

        ShadowActivity.IntentForResult profile = shadowOf(follow).getNextStartedActivityForResult();
        assertEquals(5455, profile.requestCode);
        // The profile is opened by user id 123456789, the same id used in follows.
        assertEquals("twitter://user?user_id=123456789", profile.intent.getDataString());
        // Returning from the profile, whatever the result, finishes the follow screen.
        shadowOf(follow).receiveResult(profile.intent, Activity.RESULT_OK, null);
        assertTrue(follow.isFinishing());
    }

    @Test
    public void withoutTheAppFollowSignsInFirstStoresTheTokensAndFollowsThenFollowsAtOnce() throws Exception {
        FollowUsActivity follow = Robolectric.buildActivity(FollowUsActivity.class).setup().get();
        follow.findViewById(R.id.buttonfollow).performClick();
        ShadowActivity.IntentForResult login = nextForResult(follow);
        // Request code 187 marks a sign-in request; the refresh test below expects it too.
        assertEquals(187, login.requestCode);
        assertEquals(TwitterLoginActivity.class.getName(), login.intent.getComponent().getClassName());

        shadowOf(follow).receiveResult(login.intent, Activity.RESULT_OK, signIn(login.intent, true));
        runUntil(() -> !TwitterStandIn.follows.isEmpty());
        String token = tokens().getString("access_token", null);
        assertNotNull(tokens().getString("access_token_secret", null));
        // A follow is recorded as "<access token> <user id>", using the token just stored.
        assertEquals(token + " 123456789", TwitterStandIn.follows.get(0));

        // A new screen reuses the stored tokens, so the follow happens without signing in and ends
        // with a toast.
        FollowUsActivity again = Robolectric.buildActivity(FollowUsActivity.class).setup().get();
        again.findViewById(R.id.buttonfollow).performClick();
        runUntil(() -> TwitterStandIn.follows.size() == 2);
        runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(again.getString(R.string.share_finished_notice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedSignInReturnsCancelAndTheFollowScreenCloses() throws Exception {
        FollowUsActivity follow = Robolectric.buildActivity(FollowUsActivity.class).setup().get();
        follow.findViewById(R.id.buttonfollow).performClick();
        ShadowActivity.IntentForResult login = nextForResult(follow);
        shadowOf(follow).receiveResult(login.intent, Activity.RESULT_CANCELED, signIn(login.intent, false));
        assertTrue(follow.isFinishing());
        // A refused sign-in stores no token.
        assertNull(tokens().getString("access_token", null));
    }

    @Test
    public void aTweetSignsInFirstAgainWhenTheServiceRefusesThenPostsTheTypedTextWithThePicture() throws Exception {
        File picture = solidPicture(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png", Color.BLUE, 20, 20);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwitterMainActivity.class)
                .putExtra("imagePath", picture.getPath()).putExtra("insamplesize", 2).putExtra("twitter_message", "Look");
        TwitterMainActivity tweet = Robolectric.buildActivity(TwitterMainActivity.class, intent).setup().get();
        assertEquals("Look", ((EditText) tweet.findViewById(R.id.twitter_message_input)).getText().toString());
        ((EditText) tweet.findViewById(R.id.twitter_message_input)).setText("My makeup");
        tweet.findViewById(R.id.tweet_button).performClick();

        ShadowActivity.IntentForResult login = nextForResult(tweet);
        // The service refuses the verifier "expired", and the screen asks for a second sign-in.
        shadowOf(tweet).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("oauth_verifier", "expired"));
        login = nextForResult(tweet);
        shadowOf(tweet).receiveResult(login.intent, Activity.RESULT_OK, signIn(login.intent, true));
        runUntil(() -> !TwitterStandIn.posts.isEmpty());
        // A post is recorded as "<access token> <text> <picture path>", with the typed text, not
        // the pre-filled one.
        assertEquals(tokens().getString("access_token", null) + " My makeup " + picture.getPath(), TwitterStandIn.posts.get(0));
        runUntil(() -> tweet.getString(R.string.tweet_posted_notice).equals(ShadowToast.getTextOfLatestToast()));

        // Once signed in, a second tweet posts without another sign-in.
        tweet.findViewById(R.id.tweet_button).performClick();
        runUntil(() -> TwitterStandIn.posts.size() == 2);
        assertEquals(2, TwitterStandIn.posts.size());

        // This button shows "unauthorized" and clears the stored token.
        tweet.findViewById(R.id.second_secondary_button).performClick();
        assertEquals("unauthorized", ShadowToast.getTextOfLatestToast());
        assertNull(tokens().getString("access_token", null));
        tweet.findViewById(R.id.secondary_button).performClick();
        // This button starts sign-in again with request code 187.
        assertEquals(187, nextForResult(tweet).requestCode);
    }

    @Test
    public void theCollageShareScreenOpensTheTweetScreenWithThePicture() throws Exception {
        File picture = solidPicture(RuntimeEnvironment.getApplication().getCacheDir(), "collage.png", Color.BLUE, 20, 20);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), unnamed.ShareActivity2.class).putExtra("imagePath", picture.getPath());
        Activity share = Robolectric.buildActivity(unnamed.ShareActivity2.class, intent).setup().get();
        share.findViewById(R.id.twitterBtn).performClick();
        Intent tweet = shadowOf(share).getNextStartedActivity();
        assertEquals(TwitterMainActivity.class.getName(), tweet.getComponent().getClassName());
        assertEquals(picture.getPath(), tweet.getStringExtra("imagePath"));
        // The tweet screen gets the picture path and the shareMessage string as its pre-filled
        // text.
        assertEquals(share.getString(R.string.shareMessage), tweet.getStringExtra("twitter_message"));
    }
}
