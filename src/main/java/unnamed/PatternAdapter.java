/*
 * Shows PatternItem rows in a RecyclerView. Picasso loads each row's image from the item's
 * previewUrl, showing a placeholder until it arrives. Taps are reported by adapter position to the
 * listener set through setOnItemClickListener. The list is held by reference, and setPatterns
 * replaces it and refreshes every row.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;
import app.alert.bueatymackup.R;

public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.PatternViewHolder> {
    private LayoutInflater inflater;
    /**
     * Starts empty so that getItemCount() returns 0 before any list is set.
     */
    List<PatternItem> patterns = Collections.emptyList();
    OnPatternClickListener itemClickListener;

    public PatternAdapter(Context context, List<PatternItem> patterns) {
        inflater = LayoutInflater.from(context);
        // Stores the caller's list itself, which must not be null; later edits to that list are
        // not announced to the RecyclerView.
        this.patterns = patterns;
    }

    public void setOnItemClickListener(final OnPatternClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    public void setPatterns(List<PatternItem> patterns) {
        this.patterns = patterns;
        // notifyDataSetChanged() runs after every swap so the rows show the new list.
        notifyDataSetChanged();
    }

    @Override
    public PatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pattern_item, parent, false);
        return new PatternViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PatternViewHolder holder, int position) {
        // Picasso shows the placeholder until the image arrives, and a new load into a recycled
        // ImageView replaces the earlier request for it.
        Picasso.with(holder.thumbnail.getContext()).load(Uri.parse(patterns.get(position).previewUrl)).placeholder(R.drawable.processing).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return patterns.size();
    }

    class PatternViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ImageView thumbnail;

        public PatternViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);

            // The whole row is clickable, not just the thumbnail.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Requires setOnItemClickListener to have been called first; the position may be
            // RecyclerView.NO_POSITION (-1) while the adapter is updating.
            itemClickListener.onPatternClick(getAdapterPosition());
        }
    }

    /**
     * The int passed is the adapter position of the tapped row.
     */
    public interface OnPatternClickListener {
        public void onPatternClick(int id);
    }
}
