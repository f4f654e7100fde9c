/*
 * Shows the downloaded patterns in a grid and makes the tapped one the background. onCreateView
 * builds an image loader around the listener with an activity callback and wires the buttons. It
 * then gives an already added pack list a callback holding this loader and fills the grid.
 * showPatterns rescans the packs folder on disk each time it is called. The listener must be set
 * before onCreateView, because the loader is given the listener there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.alert.bueatymackup.R;

/**
 * The background pattern picker: the patterns of the downloaded packs, a tap makes one the
 * background (through the loader's callback and listener); More opens the pack list.
 */
public class HostFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private ImageLoader2 loader;
    private ImageLoader2.LoadListener listener;
    private GridView grid;
    private final List<File> patterns = new ArrayList<>();
    /**
     * The decode size for thumbnails, in pixels; it stays 128 until showPatterns receives a size.
     */
    private int thumbSize = 128;

    /**
     * Where a chosen pattern goes (slot 0 of the listener).
     */
    public void setListener(ImageLoader2.LoadListener listener) {
        this.listener = listener;
    }

    /**
     * The folder of the downloaded packs, each in a folder of its own.
     */
    static File packsFolder(android.content.Context context) {
        // Each subfolder of this internal folder is one pack, and each file in a pack is one
        // pattern.
        return new File(context.getFilesDir(), "patterns");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loader = new ImageLoader2(getActivity(), listener);
        loader.setCallback(new ActivityBitmapCallback(loader, getActivity()));
        View view = inflater.inflate(R.layout.fragment_pattern_host, container, false);
        grid = (GridView) view.findViewById(R.id.patternGrid);
        grid.setOnItemClickListener(this);
        view.findViewById(R.id.morePatterns).setOnClickListener(this);
        view.findViewById(R.id.closePatterns).setOnClickListener(this);
        // A pack list already added under its tag gets a new RequestCallback holding this view's
        // loader and this fragment.
        PatternFragment list = (PatternFragment) getFragmentManager().findFragmentByTag("PatternFragment");
        if (list != null) {
            list.setCallback(new RequestCallback(loader, this, thumbSize, thumbSize));
        }
        showPatterns(thumbSize, thumbSize);
        return view;
    }

    /**
     * Lists the pictures of every pack on disk, recording each pack as downloaded.
     */
    public void showPatterns(int width, int height) {
        // The larger side becomes the decode size, so 200 by 150 decodes at 200.
        thumbSize = Math.max(width, height);
        patterns.clear();
        // listFiles returns null for a missing or unreadable folder; the empty array then gives an
        // empty grid instead of an exception.
        File[] packs = packsFolder(getActivity()).listFiles();
        for (File pack : packs == null ? new File[0] : packs) {
            File[] pictures = pack.listFiles();
            for (File picture : pictures == null ? new File[0] : pictures) {
                // On every scan, each picture's path is passed to both shared ImageLoader2 lists
                // through PatternFragment.addFolderName.
                PatternFragment.addFolderName(ImageLoader2.sdList, picture.getPath());
                PatternFragment.addFolderName(ImageLoader2.folderNames, picture.getPath());
                patterns.add(picture);
            }
        }
        // The layout resource id 0 is never used, because getView builds or reuses its own
        // ImageView.
        grid.setAdapter(new ArrayAdapter<File>(getActivity(), 0, patterns) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView item = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                item.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, (int) (64 * getResources().getDisplayMetrics().density)));
                item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each thumbnail is decoded on the UI thread on every getView, including for
                // recycled rows.
                Bitmap thumb = ImageLoader2.decode(getItem(position).getPath(), thumbSize);
                item.setImageBitmap(thumb);
                return item;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap goes through the loader's callback with an ImageSource for the file's path; the
        // loader was built around the listener.
        loader.callback.onResult(new ImageSource(patterns.get(position).getPath()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.morePatterns) {
            PatternFragment list = new PatternFragment();
            list.setCallback(new RequestCallback(loader, this, thumbSize, thumbSize));
            // The pack list is added over R.id.content and onto the back stack, so Back or the
            // close button removes it.
            getFragmentManager().beginTransaction().add(R.id.content, list, "PatternFragment").addToBackStack("PatternFragment").commit();
        } else {
            // Any other click, from the close button, pops the latest back stack entry.
            getFragmentManager().popBackStack();
        }
    }
}
