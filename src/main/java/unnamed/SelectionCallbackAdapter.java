package unnamed;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Passes the holder's current fraction to callback on every update; no value is kept between
 * updates.
 */
public class SelectionCallbackAdapter implements UpdateListener {
    final ItemTouchHelper.b callback;
    final ItemTouchHelper helper;

    public SelectionCallbackAdapter(ItemTouchHelper.b callback, ItemTouchHelper helper) {
        this.callback = callback;
        this.helper = helper;
    }

    @Override
    public void onUpdate(ItemViewHolder viewHolder) {
        this.callback.a(viewHolder.getFraction());
    }
}
