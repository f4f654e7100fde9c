/*
 * Turns a tab row click into a selectTab call. The row's position is read from the adapter's
 * RecyclerView at click time, so the adapter must already be attached.
 */
package unnamed;

import android.view.View;

class TabClickListener implements View.OnClickListener
{
    final StickerTabAdapter.TabHolder holder;
    final StickerTabAdapter adapter;

    TabClickListener(StickerTabAdapter.TabHolder holder, StickerTabAdapter adapter)
    {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        int position = adapter.recyclerView.getChildAdapterPosition(view);
        adapter.selectTab(position);
    }
}
