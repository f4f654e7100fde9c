/*
 * Ad-load callback that rebuilds the ad card, but only when the loaded ad is the same object the
 * activity currently holds. It unregisters that ad's view binding, inflates a fresh vertical card
 * into the activity's ad parent and binds the ad to it. It adds an elevation shadow only if the
 * activity has none yet. The error and click callbacks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.alert.bueatymackup.activity.StartActivity;
import app.alert.bueatymackup.R;

public class AdLoadedListener implements AdLoadListener {
    final StartActivity activity;

    public AdLoadedListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(AdView adView, AdError adError) {
    }

    @Override
    public void onAdLoaded(AdView newAd) {
        LayoutInflater inflater;
        if (StartActivity.getCurrentAd(activity) != null) {
            AdView currentAd = StartActivity.getCurrentAd(activity);
            // This is an identity check, so a load result for any ad other than the activity's
            // current one is ignored.
            if (currentAd == newAd) {
                StartActivity.getCurrentAd(activity).unregisterView();
                inflater = StartActivity.getInflater(activity);
                StartActivity.setAdLayout(activity, (LinearLayout) inflater.inflate(R.layout.ad_card_vertical_top, activity.adParent));
                activity.bindAd(StartActivity.getCurrentAd(activity), StartActivity.getAdLayout(activity), activity.context);

                int pos = 0;

                // The shadow is created and inserted at index 0, ahead of the card's other
                // children, only while the activity stores no shadow view.
                if(StartActivity.getShadowView(activity) == null)
                {
                    StartActivity.setShadowView(activity, new ElevationShadow(activity.context, StartActivity.getCurrentAd(activity), true));
                    StartActivity.getAdLayout(activity).addView(StartActivity.getShadowView(activity), pos);
                }
            }
        }
    }

    @Override
    public void onAdClicked(AdView adView) {
    }
}
