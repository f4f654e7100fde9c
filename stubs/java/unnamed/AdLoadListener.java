/*
 * Stand-in for the ad network's load listener of a native ad.
 */
package unnamed;

public interface AdLoadListener {
    void onError(AdView ad, AdError error);

    void onAdLoaded(AdView ad);

    void onAdClicked(AdView ad);
}
