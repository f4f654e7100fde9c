/*
 * Lets the user pick a filter for one photo while watching a preview. setSource keeps the full
 * photo, makes its own settings object and builds a thumbnail at most 256 px on its longer side.
 * Each index from the selector changes that object's filter index and reapplies it to the
 * thumbnail only. OK applies the settings once to the full photo and passes the result to the
 * listener, which must be set before either button is pressed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvalia.lyrebirdlibrary.Parameter;

import app.alert.bueatymackup.R;

/**
 * Filters one collage photo: the filter list over a preview; OK hands the filtered photo and its
 * settings to the listener, Cancel leaves the photo as it was.
 */
public class FilterFragment extends Fragment implements IndexSelector.OnIndexSelectedListener, View.OnClickListener {
    public interface FilterListener {
        void onFilterApplied(Bitmap bitmap, Parameter parameter);

        void onFilterCancelled();
    }

    private FilterListener listener;
    private Bitmap source;
    private Bitmap thumbnail;
    private Parameter parameter = new Parameter(Parameter.NONE);
    private ImageView preview;

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * The photo to filter, unfiltered, and the settings it has now (null for none).
     */
    public void setSource(Bitmap source, Parameter current) {
        this.source = source;
        // A new Parameter object is made, so the filter index set below goes to it and not to the
        // caller's object.
        this.parameter = current == null ? new Parameter(Parameter.NONE) : new Parameter(current);
        // Example: a 1024 by 768 photo gets scale 0.25 and a 256 by 192 thumbnail; photos already
        // within 256 keep scale 1. The floor of 1 stops a very thin photo from getting a zero
        // side.
        float scale = Math.min(1f, 256f / Math.max(source.getWidth(), source.getHeight()));
        thumbnail = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)), Math.max(1, Math.round(source.getHeight() * scale)), true);
        // Both setSource and onCreateView call this because either can run first; it does nothing
        // until both the view and the thumbnail exist.
        showPreview();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        preview = (ImageView) view.findViewById(R.id.filterPreview);
        FilterSelector filters = (FilterSelector) view.findViewById(R.id.collageFilterSelector);
        filters.setLabels(getResources().getStringArray(R.array.filter_names));
        filters.setOnIndexSelectedListener(this);
        view.findViewById(R.id.filterOk).setOnClickListener(this);
        view.findViewById(R.id.filterCancel).setOnClickListener(this);
        showPreview();
        return view;
    }

    private void showPreview() {
        if (preview != null && thumbnail != null) {
            // Only the thumbnail is filtered for the preview, which keeps each choice quick; the
            // full photo is filtered only on OK.
            preview.setImageBitmap(parameter.apply(thumbnail));
        }
    }

    @Override
    public void onIndexSelected(int index) {
        parameter.filterIndex = index;
        showPreview();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.filterOk) {
            // The listener gets a separate Parameter object, so later choices here can't change
            // the one it keeps.
            listener.onFilterApplied(parameter.apply(source), new Parameter(parameter));
        } else {
            listener.onFilterCancelled();
        }
    }
}
