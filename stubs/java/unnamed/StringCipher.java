/*
 * Stand-in for the app's hidden-string decoder. It decodes nothing: the only value it is given is
 * the server address, which nothing sets, so every call fails and the splash takes its local list.
 */
package unnamed;

public class StringCipher {
    public static String decrypt(String key, String encrypted) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
