/*
 * Stand-in for the ad network's listener of a full-screen ad.
 */
package unnamed;

public interface AdListener {
    void onAdDisplayed(AdView ad);

    void onAdDismissed(AdView ad);

    void onError(AdView ad, AdError error);

    void onAdLoaded(AdView ad);

    void onAdClicked(AdView ad);
}
