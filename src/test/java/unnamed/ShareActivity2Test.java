/*
 * Robolectric tests for ShareActivity2, the screen that follows a saved collage picture. Each test
 * writes a solid cyan 30 by 20 picture into the external cache, opens the activity with that
 * file's path in the imagePath extra, and then checks the intents, toasts, result codes and file
 * effects of its buttons. The recommended-apps section is filled from the list given to
 * AppInfo.setAppList before the activity opens.
 */
package unnamed;

import static app.alert.bueatymackup.TestSupport.installShareTarget;
import static app.alert.bueatymackup.TestSupport.runUntil;
import static app.alert.bueatymackup.TestSupport.servePhotos;
import static app.alert.bueatymackup.TestSupport.solidPicture;
import static app.alert.bueatymackup.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.R;

@RunWith(AppTestRunner.class)
public class ShareActivity2Test {

    private File picture() throws Exception {
        return solidPicture(RuntimeEnvironment.getApplication().getExternalCacheDir(), "collage.png", Color.CYAN, 30, 20);
    }

    private ActivityController<ShareActivity2> open(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity2.class).putExtra("imagePath", picture.getPath());
        // setup runs create through resume, so the views and their listeners exist before the test
        // taps them.
        return Robolectric.buildActivity(ShareActivity2.class, intent).setup();
    }

    @Test
    public void shareOpensAChooserWithThePictureAndTheMessage() throws Exception {
        File picture = picture();
        ShareActivity2 share = open(picture).get();

        tap(share.findViewById(R.id.shareBtn));

        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; it must carry the picture as a
        // file Uri and the share message both as sms_body and as the subject.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(share.getString(R.string.shareMessage), send.getStringExtra("sms_body"));
        assertEquals(share.getString(R.string.shareMessage), send.getStringExtra(Intent.EXTRA_SUBJECT));

        // With only a folder extra and no imagePath, the activity finishes already in create.
        Intent noPicture = new Intent(RuntimeEnvironment.getApplication(), ShareActivity2.class).putExtra("folder", picture.getParent());
        assertTrue(Robolectric.buildActivity(ShareActivity2.class, noPicture).create().get().isFinishing());
    }

    @Test
    public void saveKeepsThePictureAndBackReturnsOk() throws Exception {
        File picture = picture();
        ActivityController<ShareActivity2> controller = open(picture);
        ShareActivity2 share = controller.get();

        // The first save reports success and the second reports that the picture is already
        // present, so a repeat save is detected.
        share.findViewById(R.id.saveBtn).performClick();
        assertEquals("Image Saved successfully.", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.saveBtn).performClick();
        assertEquals("Image already present in SD card.", ShadowToast.getTextOfLatestToast());
        share.onBackPressed();
        controller.pause().stop().destroy();

        // After a save, back gives RESULT_OK and the picture stays on disk.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(picture.exists());
    }

    @Test
    public void leavingWithoutSaveDeletesThePicture() throws Exception {
        servePhotos();
        File picture = picture();
        ActivityController<ShareActivity2> controller = open(picture);

        // Leaving without a save gives RESULT_CANCELED and deletes the picture.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
        assertFalse(picture.exists());
    }

    @Test
    public void instagramSendsToItsAppOrSaysItIsMissing() throws Exception {
        File picture = picture();
        ShareActivity2 share = open(picture).get();
        // The scan-complete callback is delivered by hand with the picture's path before the
        // button is pressed.
        new StoreScannedUriListener(share).onScanCompleted(picture.getPath(), null);
        share.findViewById(R.id.instagramBtn).performClick();
        // Until the target package is installed the button only shows a toast; once
        // installShareTarget has run, the next started activity is addressed to that package.
        assertEquals("Instagram is not installed in device.", ShadowToast.getTextOfLatestToast());

        installShareTarget("com.instagram.android");
        share.findViewById(R.id.instagramBtn).performClick();
        assertEquals("com.instagram.android", shadowOf(share).getNextStartedActivity().getPackage());
    }

    @Test
    public void nineStoredAppsFillTheRecommendedSectionAndFewerLeaveItHidden() throws Exception {
        AppInfo.setAppList(apps(1));
        ShareActivity2 share = open(picture()).get();
        // The condition never holds; queued work runs during the wait before the hidden state is
        // checked.
        runUntil(() -> false);
        // With a single stored app the first recommended row stays GONE.
        assertEquals(View.GONE, share.findViewById(R.id.subLayout1).getVisibility());

        AppInfo.setAppList(apps(9));
        share = open(picture()).get();
        ShareActivity2 shown = share;
        // Nine apps fill all three rows, and the ninth name, "App 8", appears in appName8.
        runUntil(() -> shown.findViewById(R.id.subLayout3).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, share.findViewById(R.id.subLayout3).getVisibility());
        assertEquals("App 8", ((TextView) share.findViewById(R.id.appName8)).getText().toString());
        // icon4 belongs to the fifth app, so its click opens the market page for com.example.app4.
        share.maddClick(share.findViewById(R.id.icon4));
        assertEquals("market://details?id=com.example.app4", shadowOf(share).getNextStartedActivity().getDataString());
    }

    private static ArrayList<AppInfo> apps(int count) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AppInfo app = new AppInfo();
            app.setName("App " + i);
            app.setPackageName("com.example.app" + i);
            // The icon addresses point at files that do not exist, so only names and package names
            // can matter to the assertions.
            app.setIconUrl("file:///missing/icon" + i + ".png");
            apps.add(app);
        }
        return apps;
    }
}
