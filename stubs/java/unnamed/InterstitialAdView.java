/*
 * Stand-in for the second ad network's interstitial: the same never-loading ad as FullScreenAd,
 * under that network's method names.
 */
package unnamed;

import android.content.Context;

public class InterstitialAdView extends FullScreenAd {
    public InterstitialAdView(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void load() {
        loadAd();
    }

    public boolean isLoaded() {
        return isAdLoaded();
    }
}
