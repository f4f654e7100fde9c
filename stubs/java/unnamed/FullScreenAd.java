/*
 * Stand-in for the ad network's full-screen (interstitial) ad: it never loads, so it is never
 * shown and its listener is never called.
 */
package unnamed;

import android.content.Context;

public class FullScreenAd {
    private AdListener listener;

    public FullScreenAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
        listener = null;
    }
}
