/*
 * Robolectric tests for pattern packs in the collage screen and for the sticker group that is
 * filled from a server. Before each test, the server's base address is put into SharedText.text.
 * The helpers open the pack list from the pattern button, open a pack's page through the adapter's
 * click listener, and download by tapping Download and waiting for that page to close.
 * ImageLoader2.sdList and folderNames are static lists of downloaded pack names that outlive
 * activities, so setup clears them and the tests check them after downloads, deletes and
 * recreation.
 */
package unnamed;

import static app.alert.bueatymackup.TestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.R;
import app.alert.bueatymackup.collagelib.CollageActivity;
import app.alert.bueatymackup.collagelib.CollageActivityTestAccess;
import stubs.server.PatternServer;

/**
 * Pattern packs and the downloaded sticker group, against the stand-in server on loopback.
 */
@RunWith(AppTestRunner.class)
public class PatternTest {
    /**
     * A single server is created lazily and kept for the whole class, so its request log and its
     * down flag carry over between tests; a test that sets down has to clear it again.
     */
    static PatternServer server;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        if (server == null) {
            server = new PatternServer();
        }
        // Every pack and sticker request is built from SharedText.text, so pointing it at this
        // server routes all downloads here.
        SharedText.text = server.baseUrl();
        // Both lists are static, and names left by an earlier test would hide packs in the list or
        // look like finished downloads.
        ImageLoader2.sdList.clear();
        ImageLoader2.folderNames.clear();
    }

    static void idle() {
        // Runs everything queued on the paused main looper, so fragment transactions posted by a
        // click are done before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PatternFragment openPackList(CollageActivity collage) {
        ((android.widget.SeekBar) collage.findViewById(R.id.paddingSeekBar)).setProgress(20);
        collage.findViewById(R.id.patternButton).performClick();
        idle();
        collage.findViewById(R.id.morePatterns).performClick();
        idle();
        // Fragments are found by tag, so these strings must match the tags the activity uses when
        // it adds them.
        return (PatternFragment) collage.getSupportFragmentManager().findFragmentByTag("PatternFragment");
    }

    static int rows(PatternFragment list) {
        return ((RecyclerView) list.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    static PatternDetailFragment openDetail(CollageActivity collage, PatternFragment list, int row) {
        ((PatternAdapter) ((RecyclerView) list.getView().findViewById(R.id.recyclerview)).getAdapter()).itemClickListener.onPatternClick(row);
        idle();
        return (PatternDetailFragment) collage.getSupportFragmentManager().findFragmentByTag("PatternDetailFragment");
    }

    /**
     * Taps Download on the pack's page and waits until the page closes (the pack is in).
     */
    static void download(CollageActivity collage, PatternDetailFragment detail) throws InterruptedException {
        detail.getView().findViewById(R.id.downloadButton).performClick();
        runUntil(() -> collage.getSupportFragmentManager().findFragmentByTag("PatternDetailFragment") == null);
    }

    @Test
    public void aDownloadedPackIsUnpackedRecordedLeftOutOfTheListAndBecomesTheBackground() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        PatternFragment list = openPackList(collage);
        // The server lists six packs; once one is downloaded the list shows five, because
        // downloaded packs are left out.
        assertEquals(6, rows(list));

        PatternDetailFragment detail = openDetail(collage, list, 0);
        assertEquals("Denim", ((TextView) detail.getView().findViewById(R.id.patternName)).getText().toString());
        download(collage, detail);

        File pack = new File(collage.getFilesDir(), "patterns/pattern_denim");
        // The denim archive unpacks into four files under files/patterns/pattern_denim.
        assertEquals(4, pack.list().length);
        assertTrue(ImageLoader2.sdList.contains("pattern_denim"));
        assertTrue(ImageLoader2.folderNames.contains("pattern_denim"));
        assertEquals(5, rows(list));
        // Pixel (2,2) of denim_0.jpg must equal the same pixel of the collage without decorations,
        // so the first tile of the pack became the background.
        int tile = BitmapFactory.decodeFile(new File(pack, "denim_0.jpg").getPath()).getPixel(2, 2);
        assertEquals(tile, CollageActivityTestAccess.pictureWithoutDecorations(collage).getPixel(2, 2));
        assertTrue(server.requests.contains("patterns/pattern_denim.zip"));
    }

    @Test
    public void aDownloadedPatternChosenInThePickerBecomesTheBackground() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        download(collage, openDetail(collage, openPackList(collage), 1));
        collage.onBackPressed();
        idle();
        GridView grid = (GridView) collage.findViewById(R.id.patternGrid);
        // Position 3 in the grid is the fourth file of the pack; the adapter's item is a File,
        // which is decoded here to compare pixels.
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 3);
        File picture = (File) grid.getAdapter().getItem(3);
        assertEquals(BitmapFactory.decodeFile(picture.getPath()).getPixel(2, 2), CollageActivityTestAccess.pictureWithoutDecorations(collage).getPixel(2, 2));
    }

    @Test
    public void aDeletedPackIsListedAgain() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        PatternFragment list = openPackList(collage);
        download(collage, openDetail(collage, list, 2));
        assertEquals(5, rows(list));

        // Deleting from the downloaded-packs list removes the folder and its name in sdList, and
        // the list goes back to six rows.
        list.getView().findViewById(R.id.deleteButton).performClick();
        idle();
        ListView packs = (ListView) collage.findViewById(R.id.downloadedPacks);
        assertEquals("pattern_fur", packs.getAdapter().getItem(0));
        packs.performItemClick(null, 0, 0);
        assertFalse(new File(collage.getFilesDir(), "patterns/pattern_fur").exists());
        assertFalse(ImageLoader2.sdList.contains("pattern_fur"));
        assertEquals(6, rows(list));
    }

    @Test
    public void theDownloadedListComesBackFromTheSavedState() throws Exception {
        ActivityController<CollageActivity> controller = CollageActivityTestAccess.controller(1);
        download(controller.get(), openDetail(controller.get(), openPackList(controller.get()), 3));
        Bundle state = new Bundle();
        // State is saved before destroy, and sdList is then swapped for an empty list, so the
        // restored names can only come from the Bundle.
        controller.saveInstanceState(state).pause().stop().destroy();
        ImageLoader2.sdList = new ArrayList<>();

        Robolectric.buildActivity(CollageActivity.class, controller.getIntent()).setup(state);
        assertEquals(Arrays.asList("pattern_leaf"), ImageLoader2.sdList);
    }

    @Test
    public void withoutTheServerTheListShowsAndADownloadFailsWithAMessage() throws Exception {
        // The pack list still shows six rows while the server is down, so only the download fails;
        // finally clears down because the server is shared.
        server.down = true;
        try {
            CollageActivity collage = CollageActivityTestAccess.open(1);
            PatternFragment list = openPackList(collage);
            assertEquals(6, rows(list));
            PatternDetailFragment detail = openDetail(collage, list, 4);
            detail.getView().findViewById(R.id.downloadButton).performClick();
            TextView status = (TextView) detail.getView().findViewById(R.id.patternStatus);
            runUntil(() -> status.getText().toString().equals(collage.getString(R.string.download_failed)));
            assertEquals(collage.getString(R.string.download_failed), status.getText().toString());
            assertTrue(ImageLoader2.sdList.isEmpty());
        } finally {
            server.down = false;
        }
    }

    @Test
    public void folderNamesKeepThePacksFolderOnceAndTheListHidesPacksContainingOne() {
        ArrayList<String> names = new ArrayList<>();
        // addFolderName keeps the name of a path's parent folder and adds it once, so two wood
        // tiles yield a single pattern_wood.
        PatternFragment.addFolderName(names, "/data/files/patterns/pattern_wood/wood_1.jpg");
        PatternFragment.addFolderName(names, "/data/files/patterns/pattern_wood/wood_2.jpg");
        assertEquals(Arrays.asList("pattern_wood"), names);
        ImageLoader2.sdList.add("pattern_wood");
        // A pack address is hidden when the file name in it without .zip is in sdList, so
        // pattern_wood.zip matches and pattern_metal.zip does not.
        assertTrue(new PatternFragment().isInDeletedList("http://host/patterns/pattern_wood.zip"));
        assertFalse(new PatternFragment().isInDeletedList("http://host/patterns/pattern_metal.zip"));
    }

    @Test
    public void theDownloadedStickerGroupFillsFromTheServersList() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        StickerPickerFragment picker = StickerTest.openPicker(collage);
        // Drawer row 15 is the last of the sixteen groups, the one filled from the server; it must
        // show six stickers, and the server must have been asked for sticker_5.png.
        new DrawerItemClickListener(picker).onItemClick(picker.drawerList, null, 15, 15);
        runUntil(() -> picker.grid.getAdapter().getCount() > 0);
        assertEquals(6, picker.grid.getAdapter().getCount());
        assertTrue(server.requests.contains("stickers/sticker_5.png"));
    }
}
