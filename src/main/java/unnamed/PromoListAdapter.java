/*
 * Adapts a list of PromoInfo to rows inflated from the more-apps layout, reusing recycled rows. A
 * null list reports zero rows, so the list asks for none. Item ids are simply positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.alert.bueatymackup.R;

/**
 * One row per promo: its icon and name. A null list shows no rows.
 */
public class PromoListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<PromoInfo> promos;

    public PromoListAdapter(Context context, ArrayList<PromoInfo> promos) {
        this.context = context;
        this.promos = promos;
    }

    @Override
    public int getCount() {
        return promos == null ? 0 : promos.size();
    }

    @Override
    public Object getItem(int position) {
        return promos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when no recycled row is given; the title and icon are set every time so a
        // reused row shows the right promo.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.more_apps_icon_layout, parent, false);
        }
        PromoInfo promo = promos.get(position);
        ((TextView) view.findViewById(R.id.more_apps_title)).setText(promo.name);
        ((ImageView) view.findViewById(R.id.more_apps_icon)).setImageResource(promo.iconRes);
        return view;
    }
}
