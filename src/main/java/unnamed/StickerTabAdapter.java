/*
 * RecyclerView adapter for a row of tabs; each row fills the display width and shows a TabItem's
 * title, subtitle, icon and thumbnail. Each holder registers a TabClickListener, which calls
 * selectTab with the clicked row's position. selectTab moves the selected position, rebinds the
 * old and new rows so bindHolder can set their selected state, and reports the position to the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import app.alert.bueatymackup.R;

public class StickerTabAdapter extends RecyclerView.Adapter {

    private ArrayList<TabItem> items;
    /**
     * Only one row is selected at a time; the first row is selected at the start.
     */
    private int selectedPosition = 0;
    RecyclerView recyclerView;

    OnTabSelectedListener listener;

    public StickerTabAdapter(ArrayList<TabItem> items) {
        super();
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((TabHolder) holder, i);
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void selectTab(int position) {
        // Notifying before and after the change rebinds both the old row and the new row.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);

        if (listener !=null)
            listener.onTabSelected(selectedPosition);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept so TabClickListener can look up a clicked row's position.
        this.recyclerView = recyclerView;
    }

    public TabHolder createHolder(ViewGroup viewGroup, int i) {

        View view =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_tab, viewGroup, false);

        if (view!=null) {
            Context c = view.getContext();
            if (c!=null) {
                // The width is set from the default display, so each row is as wide as the screen.
                WindowManager wm =
                        (WindowManager) c.getSystemService(
                                Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        display.getWidth(), RecyclerView.LayoutParams.WRAP_CONTENT));
            }
        }

        TabHolder holder = new TabHolder(view);
        return holder;
    }

    public void bindHolder(TabHolder h, int i) {

        TabItem item = items.get(i);
        h.titleView.setText(item.title);
        h.subtitleView.setText(item.subtitle);
        h.iconView.setImageResource(item.iconRes);
        h.thumbView.setImageResource(item.thumbRes);

        // Rows other than selectedPosition are set to unselected, which matters because holders
        // are reused.
        boolean selected = selectedPosition == i;
        h.itemView.setSelected(selected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public class TabHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView subtitleView;
        ImageView iconView;
        ImageView thumbView;

        public TabHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.title);
            subtitleView = (TextView)itemView.findViewById(R.id.subtitle);
            iconView = (ImageView)itemView.findViewById(R.id.icon);
            thumbView = (ImageView)itemView.findViewById(R.id.thumbnail);

            // Passing the outer adapter lets the listener call selectTab on it.
            itemView.setOnClickListener(new TabClickListener(this, StickerTabAdapter.this));
        }
    }
}
