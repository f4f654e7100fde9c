/*
 * Ad listener for ShareActivity that acts only on dismissal, when it calls
 * ShareActivity.loadInterstitialFor for its activity. The display, error, load and click callbacks
 * do nothing.
 */
package unnamed;

import app.alert.bueatymackup.activity.ShareActivity;

public class ShareActivityListener implements AdListener {
    final ShareActivity activity;

    public ShareActivityListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDisplayed(AdView adView) {
    }

    @Override
    public void onAdDismissed(AdView adView) {
        ShareActivity.loadInterstitialFor(activity);
    }

    @Override
    public void onError(AdView adView, AdError adError) {
    }

    @Override
    public void onAdLoaded(AdView adView) {
    }

    @Override
    public void onAdClicked(AdView adView) {
    }
}
