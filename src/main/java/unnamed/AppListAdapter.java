/*
 * List adapter that shows each AppInfo in the given list as a row with a title and a bitmap icon.
 * Each row gets an AppItemClickListener that carries the row's position. The row count comes from
 * the list size, and getItem and getItemId both return the position itself rather than the list
 * element.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import app.alert.bueatymackup.R;

public class AppListAdapter extends BaseAdapter {
    /**
     * This field is static, so every new adapter's constructor replaces it for all instances.
     */
    private static LayoutInflater inflater = null;
    ArrayList<AppInfo> items = new ArrayList<AppInfo>();
    Context context;

    public AppListAdapter(Activity a, ArrayList<AppInfo> items) {
        context = a;
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        // Each call inflates a new row whatever convertView holds, and the holder stays local to
        // that row.
        ViewHolder holder = new ViewHolder();
        vi = inflater.inflate(R.layout.more_apps_icon_layout, null);

        holder.title = (TextView) vi.findViewById(R.id.more_apps_title);
        holder.icon = (ImageView) vi.findViewById(R.id.more_apps_icon);

        holder.title.setText(items.get(position).getTitle());
        Bitmap bitmap = items.get(position).getIcon();
        holder.icon.setImageBitmap(bitmap);

        // The listener receives this adapter and the position, for example 2 for the third row, so
        // it can find the clicked entry.
        vi.setOnClickListener(new AppItemClickListener(
                this, position)
        );

        return vi;
    }

    public class ViewHolder {
        TextView title;
        ImageView icon;
    }
}
