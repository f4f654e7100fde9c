/*
 * Lists the folder names under the app's pack folder. A tap deletes that folder's files and the
 * folder, drops the name from the shared loader lists, refreshes the list and tells the callback.
 * The list is rebuilt from disk each time, so it shows only what remains after a deletion.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.alert.bueatymackup.R;

/**
 * The downloaded packs; a tap deletes one, which the pack list offers again.
 */
public class PatternDeleteFragment extends Fragment implements AdapterView.OnItemClickListener {
    private PatternFragment.PatternCallback callback;
    private ListView list;
    /**
     * Backs the adapter; a row's position indexes this list.
     */
    private final List<String> packs = new ArrayList<>();

    public void setCallback(PatternFragment.PatternCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pattern_delete, container, false);
        list = (ListView) view.findViewById(R.id.downloadedPacks);
        list.setOnItemClickListener(this);
        showPacks();
        return view;
    }

    private void showPacks() {
        packs.clear();
        String[] names = HostFragment.packsFolder(getActivity()).list();
        // list() returns null when the folder is missing or unreadable, which gives an empty list.
        for (String name : names == null ? new String[0] : names) {
            packs.add(name);
        }
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, packs));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = packs.get(position);
        File pack = new File(HostFragment.packsFolder(getActivity()), name);
        File[] pictures = pack.listFiles();
        for (File picture : pictures == null ? new File[0] : pictures) {
            // Only the pack's direct files are removed; the folder itself can be deleted only once
            // it is empty.
            picture.delete();
        }
        pack.delete();
        ImageLoader2.sdList.remove(name);
        ImageLoader2.folderNames.remove(name);
        // Refreshed before the callback, so by then the removed name is gone both from the screen
        // and from the shared lists.
        showPacks();
        callback.onItemRemoved(name);
    }
}
