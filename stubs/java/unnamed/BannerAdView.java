/*
 * Stand-in for the ad networks' banner: an empty view of no height, since no ad ever loads.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class BannerAdView extends View {
    public BannerAdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void loadAd() {
    }

    public void load() {
        loadAd();
    }

    public void destroy() {
    }
}
