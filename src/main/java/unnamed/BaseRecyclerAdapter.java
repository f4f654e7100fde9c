/*
 * Recycler adapters extend this so that their owner can clear a selection without knowing the
 * concrete adapter type.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A list adapter with a selection that its owner can clear.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void clearSelection();
}
