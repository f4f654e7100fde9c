/*
 * Stand-in for the Twitter sign-in service and API, which cannot be reached: an authorization page
 * (a data: page whose link goes to the callback address with a verifier), the exchange of a
 * verifier for a token and secret, and follow and post calls that check the token and record what
 * they received.
 */
package stubs.twitter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TwitterStandIn {
    public static final String CALLBACK = "twitter-standin://callback";
    /**
     * "token user" per follow and "token text imagePath" per post, in order.
     */
    public static final List<String> follows = new ArrayList<>();
    public static final List<String> posts = new ArrayList<>();
    /**
     * Verifiers and tokens live only in these in-memory maps, so every sign-in is lost when the
     * process ends, unlike the real service's lasting tokens.
     */
    private static final Map<String, String> verifiers = new HashMap<>();
    private static final Map<String, String> secrets = new HashMap<>();

    private TwitterStandIn() {
    }

    /**
     * A new sign-in: the page the user signs in on.
     */
    public static synchronized String authorizationUrl() {
        String verifier = UUID.randomUUID().toString();
        verifiers.put(verifier, UUID.randomUUID().toString());
        return "data:text/html,<a href=\"" + CALLBACK + "?oauth_verifier=" + verifier + "\">Sign in</a> <a href=\"" + CALLBACK + "?denied=1\">Cancel</a>";
    }

    /**
     * The token and secret for a verifier the page gave out (once), or null.
     */
    public static synchronized String[] exchange(String verifier) {
        String token = verifiers.remove(verifier);
        if (token == null) {
            return null;
        }
        String secret = UUID.randomUUID().toString();
        secrets.put(token, secret);
        return new String[]{token, secret};
    }

    private static boolean valid(String token, String secret) {
        return secret != null && secret.equals(secrets.get(token));
    }

    public static synchronized boolean follow(String token, String secret, String userId) {
        if (!valid(token, secret)) {
            return false;
        }
        follows.add(token + " " + userId);
        return true;
    }

    public static synchronized boolean post(String token, String secret, String text, File image) {
        if (!valid(token, secret) || image == null || !image.isFile()) {
            return false;
        }
        posts.add(token + " " + text + " " + image.getPath());
        return true;
    }
}
