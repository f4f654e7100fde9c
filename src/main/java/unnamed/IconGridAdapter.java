/*
 * Grid adapter that fills cells from the given AppInfo list. Each cell shows the app's name and an
 * icon that Picasso loads from the entry's URL.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import app.alert.bueatymackup.R;

public class IconGridAdapter extends BaseAdapter {
    ArrayList<AppInfo> items;
    private Context context;

    public IconGridAdapter(Context con, ArrayList<AppInfo> items) {
        context = con;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count is fixed at 6 whatever the list size, so getView reads positions 0 to 5 and
        // the list must hold at least six entries.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // Item and id lookups are not supported: every position gives null here and 0 from
        // getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView label;
        ImageView icon;
        LayoutInflater li = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new view is inflated only when none is recycled; label and icon are set on either.
        if (view == null) {
            view = new View(context);
            view = li.inflate(R.layout.icon_view, null);
        }
        label = (TextView) view.findViewById(R.id.icon_label);
        icon = (ImageView) view.findViewById(R.id.icon_image);
        label.setText(items.get(position).name);
        // Picasso ties the request to the ImageView. A recycled cell therefore ends up showing its
        // new position's icon.
        Picasso.with(context).load(items.get(position).getIconUrl()).into(icon);

        return view;
    }

}
