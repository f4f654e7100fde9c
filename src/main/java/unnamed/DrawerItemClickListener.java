/*
 * Handles a tap on a sticker group in the picker's drawer. It records the previous and the new
 * tab, checks the row, rebuilds the grid from that group's array and closes the drawer. A
 * list-backed group whose array is still empty starts a background task. The task reads the list,
 * reuses cached files, downloads the missing ones into the cache's stickers folder, and stores the
 * result on the main thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.alert.bueatymackup.R;

/**
 * A group chosen in the drawer fills the grid and the drawer closes. The list-backed group first
 * fetches its list (one sticker address a line, relative to the server) and its stickers.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final StickerPickerFragment fragment;

    DrawerItemClickListener(StickerPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.previousTab = fragment.selectedTab;
        fragment.selectedTab = position;
        fragment.drawerList.setItemChecked(position, true);
        showGroup();
        fragment.drawer.closeDrawer(fragment.drawerList);
        StickerItem item = fragment.stickers[position];
        // A group is fetched only while its array is empty. An empty result leaves it empty, so a
        // later tap fetches again, and so does a tap made while a fetch is still running.
        if (item.isList && fragment.stickerGroups[position].length == 0) {
            new ListTask(position, item.path).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    void showGroup() {
        // A new adapter is built each time over the group's array as it is now, so an unfetched
        // group shows an empty grid until its task finishes.
        fragment.gridAdapter = new StickerGridAdapter(fragment.context, fragment.stickerGroups[fragment.selectedTab], fragment.grid);
        fragment.grid.setAdapter(fragment.gridAdapter);
    }

    class ListTask extends AsyncTask<Void, Void, Sticker[]> {
        final int group;
        final String listAddress;

        ListTask(int group, String listAddress) {
            this.group = group;
            this.listAddress = listAddress;
        }

        @Override
        protected Sticker[] doInBackground(Void... params) {
            List<Sticker> stickers = new ArrayList<>();
            File folder = new File(fragment.context.getCacheDir(), "stickers");
            folder.mkdirs();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(listAddress).openStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    line = line.trim();
                    // Every character except letters, digits, dot, underscore and hyphen becomes
                    // an underscore, so a line such as a/b.png is cached as a_b.png inside the
                    // folder.
                    File file = new File(folder, line.replaceAll("[^A-Za-z0-9._-]", "_"));
                    // Blank lines are skipped, a cached file is reused without a download, and a
                    // line whose download fails is left out without failing the whole list.
                    if (!line.isEmpty() && (file.exists() || ImageLoader2.download(SharedText.text + line, file))) {
                        stickers.add(new Sticker(file.getPath()));
                    }
                }
            } catch (IOException e) {
                // An error reading the list returns null, which onPostExecute reports as
                // unavailable; stickers already downloaded stay in the cache.
                return null;
            }
            return stickers.toArray(new Sticker[0]);
        }

        @Override
        protected void onPostExecute(Sticker[] stickers) {
            if (stickers == null) {
                // The dialog is shown only while the fragment is attached, because getString and
                // getFragmentManager need it.
                if (fragment.isAdded()) {
                    StickerPickerFragment.MessageDialogFragment.newInstance(R.string.alert, fragment.getString(R.string.stickers_unavailable))
                            .show(fragment.getFragmentManager(), "stickers_unavailable");
                }
                return;
            }
            fragment.stickerGroups[group] = stickers;
            // The result is stored even if the user has moved to another group; the grid is
            // rebuilt only if this group is still selected.
            if (fragment.selectedTab == group) {
                showGroup();
            }
        }
    }
}
