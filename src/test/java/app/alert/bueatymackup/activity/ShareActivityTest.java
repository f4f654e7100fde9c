/*
 * Robolectric tests for the share screen, which is opened with an intent carrying the picture's
 * path and its folder. Each test writes a solid magenta picture to the cache directory and opens
 * the screen on it through open. It then reads the list rows through rows, with the Download row
 * first and then the share targets. Share targets are installed with installShareTarget before the
 * screen is built. The more-apps list is the static list in AppInfo and is set before each open.
 */
package app.alert.bueatymackup.activity;

import static app.alert.bueatymackup.TestSupport.installShareTarget;
import static app.alert.bueatymackup.TestSupport.solidPicture;
import static app.alert.bueatymackup.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.R;
import unnamed.AppInfo;

@RunWith(AppTestRunner.class)
public class ShareActivityTest {

    private File picture() throws Exception {
        // A 30x20 picture in a single colour, so the preview check below can read any pixel and
        // expect magenta.
        return solidPicture(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png", Color.MAGENTA, 30, 20);
    }

    private ShareActivity open(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("imagePath", picture.getPath()).putExtra("folder", picture.getParent());
        // setup runs create, start and resume, so anything the screen starts while opening is
        // already queued when the test looks.
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private static ViewGroup rows(ShareActivity share) {
        // The app list's first child is the container of the rows: index 0 is the Download row and
        // the share targets follow.
        return (ViewGroup) ((ViewGroup) share.findViewById(R.id.appList)).getChildAt(0);
    }

    @Test
    public void theTargetsAreListedAfterADownloadRowAndARowSendsThePictureToItsApp() throws Exception {
        installShareTarget("com.example.first");
        installShareTarget("com.example.second");
        File picture = picture();
        ShareActivity share = open(picture);

        Bitmap preview = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.imagePreview)).getDrawable()).getBitmap();
        assertEquals(Color.MAGENTA, preview.getPixel(5, 5));
        assertEquals("Share", share.getSupportActionBar().getTitle().toString());
        assertTrue((share.getSupportActionBar().getDisplayOptions() & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Two rows in all: Download at index 0, and row 1, which the tap below sends to
        // com.example.second.
        assertEquals(2, rows(share).getChildCount());
        assertEquals("Download", ((TextView) rows(share).getChildAt(0).findViewById(R.id.app_name)).getText().toString());

        // Download writes no new file: its toast names the path the picture already has.
        rows(share).getChildAt(0).performClick();
        assertEquals("File saved at : " + picture.getPath(), ShadowToast.getTextOfLatestToast());

        // The preview must have a laid-out height before the row is tapped through tap rather than
        // performClick.
        assertTrue(share.findViewById(R.id.imagePreview).getHeight() > 0);
        tap(rows(share).getChildAt(1));
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.example.second", sent.getComponent().getPackageName());
        assertEquals("com.example.second.SendActivity", sent.getComponent().getClassName());
        // The stream extra is the file Uri of the very picture the screen was opened with.
        assertEquals(Uri.fromFile(picture), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withOneTargetThePictureIsSentAtOnce() throws Exception {
        installShareTarget("com.example.only");
        ShareActivity share = open(picture());

        // With a single installed target the send starts during setup, without any tap.
        assertEquals("com.example.only", shadowOf(share).getNextStartedActivity().getComponent().getPackageName());

        // Built without extras there is no picture path, so nothing is started even though a
        // target is installed.
        ShareActivity noPicture = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertNull(shadowOf(noPicture).getNextStartedActivity());
    }

    @Test
    public void moreAppsShowsTheStoredAppsOrAToastWithoutThem() throws Exception {
        // An empty stored list makes the more-apps button show only the connection toast.
        AppInfo.setAppList(new ArrayList<AppInfo>());
        ShareActivity share = open(picture());
        share.findViewById(R.id.moreAppsButton).performClick();
        assertEquals("Sorry,check your connection  !", ShadowToast.getTextOfLatestToast());

        AppInfo app = new AppInfo();
        app.setName("Other app");
        app.setPackageName("com.example.other");
        ArrayList<AppInfo> list = new ArrayList<>();
        list.add(app);
        AppInfo.setAppList(list);
        share = open(picture());
        tap(share.findViewById(R.id.moreAppsButton));
        // With one stored app the button opens a dialog whose grid has one cell per app.
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.appGrid);
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals("market://details?id=com.example.other", shadowOf(share).getNextStartedActivity().getDataString());
    }

    @Test
    public void backFinishes() throws Exception {
        ShareActivity share = open(picture());
        // Back finishes the screen at once, with no dialog to confirm.
        share.onBackPressed();
        assertTrue(share.isFinishing());
    }
}
