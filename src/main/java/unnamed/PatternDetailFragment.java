/*
 * Shows one pack's name and a row of its icons. On Download it fetches the pack's zip into the
 * cache and unpacks it into the shared pack folder on a pool thread. It then leaves this screen
 * and passes the path of the first unpacked file to the callback. Failure at either step only
 * changes the status text. The pack's fields travel in the arguments bundle, so setPattern must
 * run before the view is created.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.alert.bueatymackup.R;

/**
 * One pack: its name and icons; Download fetches its zip, unpacks it into the app's pack folder
 * and reports a picture of it to the callback.
 */
public class PatternDetailFragment extends Fragment implements View.OnClickListener {
    private PatternFragment.PatternCallback callback;
    private TextView status;

    public void setPattern(PatternItem item, PatternFragment.PatternCallback callback) {
        // The name, zip address and icon addresses go into the arguments under the keys read in
        // onCreateView and onClick.
        Bundle args = new Bundle();
        args.putString("name", item.name);
        args.putString("zipUrl", item.zipUrl);
        args.putStringArray("iconUrls", item.iconUrls);
        setArguments(args);
        this.callback = callback;
    }

    public void setCallback(PatternFragment.PatternCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pattern_detail, container, false);
        ((TextView) view.findViewById(R.id.patternName)).setText(getArguments().getString("name"));
        LinearLayout icons = (LinearLayout) view.findViewById(R.id.patternIcons);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        for (String url : getArguments().getStringArray("iconUrls")) {
            ImageView icon = new ImageView(getActivity());
            icons.addView(icon, size, size);
            // Picasso loads each icon asynchronously and shows the processing drawable until it
            // arrives.
            Picasso.with(getActivity()).load(url).placeholder(R.drawable.processing).into(icon);
        }
        status = (TextView) view.findViewById(R.id.patternStatus);
        view.findViewById(R.id.downloadButton).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        status.setText(R.string.downloading);
        final File packs = HostFragment.packsFolder(getActivity());
        // The cache file has a fixed name, so each download overwrites the previous zip.
        final File zip = new File(getActivity().getCacheDir(), "pattern.zip");
        final String address = getArguments().getString("zipUrl");
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // Unpacking runs only after a successful download; null from either step means
                // failure.
                return ImageLoader2.download(address, zip) ? unpack(zip, packs) : null;
            }

            @Override
            protected void onPostExecute(String picture) {
                if (picture == null) {
                    status.setText(R.string.download_failed);
                    return;
                }
                // Returns to the previous screen before the new picture's path is reported.
                getFragmentManager().popBackStack();
                callback.onItemAdded(picture);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Unpacks the zip's files under the folder; returns the path of the first, or null.
     */
    static String unpack(File zip, File folder) {
        String first = null;
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                File target = new File(folder, entry.getName());
                // Directory entries are skipped; their paths are created by mkdirs for the files
                // below them. Entries whose canonical path does not start with the folder's are
                // skipped as well.
                if (entry.isDirectory() || !target.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = file.getInputStream(entry); FileOutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Keeps the first written file in zip order. A zip with no files yields null,
                // which is shown as a failed download.
                if (first == null) {
                    first = target.getPath();
                }
            }
        } catch (IOException e) {
            // Any read or write error fails the whole unpack, even if some files were already
            // written.
            return null;
        }
        return first;
    }
}
