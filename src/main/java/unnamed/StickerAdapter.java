/*
 * Feeds the sticker category list: each row shows a StickerItem's name and icon using the
 * row_drawer layout. getView inflates a row only when no recycled view is offered. It caches the
 * row's two child views in a holder stored as the view's tag, and reuses that holder when a view
 * is recycled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import app.alert.bueatymackup.R;

public class StickerAdapter extends BaseAdapter
{
    Context context;
    StickerItem[] items;
    String[] labels = new String[] {
            "Emoji",
            "Smiley",
            "Love",
            "Candy",
            "Love Birds",
            "Monsters",
            "Comic",
            "Flags",
            "Glasses",
            "Beard",
            "Hat",
            "Wig",
            "Accesories",
            "Accesories",
    };

    public StickerAdapter(Context context, StickerItem[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.length;
    }

    @Override
    public Object getItem(int i)
    {
        return items;
    }

    @Override
    public long getItemId(int i)
    {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        StickerViewHolder holder;
        if (view==null) {
            // The context is cast to Activity, so the adapter must be given an Activity or this
            // throws ClassCastException.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            view = inflater.inflate(R.layout.row_drawer, viewGroup, false);

            holder = new StickerViewHolder();
            holder.label = (TextView)view.findViewById(R.id.textView);
            holder.icon = (ImageView)view.findViewById(R.id.imageView);
            view.setTag(holder);
        } else holder = (StickerViewHolder)view.getTag();

        // Both fields are set on every call, since a recycled row still shows its previous item.
        holder.label.setText(items[i].name);
        holder.icon.setImageResource(items[i].resId);
        return view;
    }

    static class StickerViewHolder
    {
        TextView label;
        ImageView icon;
    }
}
