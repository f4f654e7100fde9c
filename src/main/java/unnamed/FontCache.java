/*
 * Caches typefaces by asset path in one static map shared by all callers. Lookups are synchronized
 * so concurrent callers don't load and store the same font twice. A failed load is not cached, so
 * each later call for that path tries again and again returns null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces of the app's font files, each read once.
 */
public class FontCache {
    private static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * The typeface of the asset file, or null when it can't be read.
     */
    public static synchronized Typeface getTypeface(Context context, String path) {
        if (!cache.containsKey(path)) {
            try {
                cache.put(path, Typeface.createFromAsset(context.getAssets(), path));
            } catch (RuntimeException e) {
                return null;
            }
        }
        return cache.get(path);
    }
}
