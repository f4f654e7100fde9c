/*
 * Stand-in for a native ad of the ad network that reports to a load listener: loading never
 * completes, so the listener is never called.
 */
package unnamed;

import android.content.Context;

public class AdView extends AdContainer {
    private AdLoadListener listener;

    public AdView(Context context, String placementId) {
    }

    public void setAdListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }

    public void unregisterView() {
    }

    public void destroy() {
        listener = null;
    }
}
