/*
 * Stand-in for the ad network's attribution badge that sits first in an ad's layout: an empty view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ElevationShadow extends View {
    public ElevationShadow(Context context, AdContainer ad, boolean expandable) {
        super(context);
    }
}
