/*
 * Shows a single label naming its page number. newInstance stores the number under "ARG_PAGE" in
 * the arguments, and onCreate reads it back before the view is built.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.alert.bueatymackup.R;

public class PageFragment extends Fragment {

    private int page;

    public static PageFragment newInstance(final int page) {
        final Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        final PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.page = this.getArguments().getInt("ARG_PAGE");


    }

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_page, container, false);
        final TextView tvLabel = (TextView) v.findViewById(R.id.tvLabel);
        // For page 2 the label reads "Fragment #2".
        tvLabel.setText("Fragment #" + this.page);
        return v;
    }
}
