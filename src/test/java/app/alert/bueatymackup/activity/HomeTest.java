/*
 * Tests the home screen and the screens around it under Robolectric. They cover back from the
 * photos screen, the entry buttons and their click block, binding a loaded native ad, the exit
 * dialog with and without recommended apps, and the about screen. Each test builds its activity
 * with setup, so it is resumed and laid out, and reads started intents from the shadow activity.
 */
package app.alert.bueatymackup.activity;

import static app.alert.bueatymackup.TestSupport.grantStorageAndCamera;
import static app.alert.bueatymackup.TestSupport.servePhotos;
import static app.alert.bueatymackup.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.R;
import app.alert.bueatymackup.photoactivity.AboutActivity;
import app.alert.bueatymackup.promodialog.PromoActivity;
import app.alert.bueatymackup.twitter.FollowUsActivity;
import unnamed.AdLoadedListener;
import unnamed.ElevationShadow;

@RunWith(AppTestRunner.class)
public class HomeTest {

    @Test
    public void backOnThePhotosOpensTheHomeInANewTask() {
        // Permissions and photos are ready before MainActivity starts.
        grantStorageAndCamera();
        servePhotos();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onBackPressed();

        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        // Masked, so other flags may be set too, but all three must be present.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
        assertEquals(flags, home.getFlags() & flags);
    }

    @Test
    public void eachEntryOpensItsScreenAndASecondTapWithinTheDebounceIsIgnored() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        int[] entries = {R.id.aboutButton, R.id.moreAppsButton, R.id.followUsButton, R.id.photosButton};
        Class<?>[] screens = {AboutActivity.class, PromoActivity.class, FollowUsActivity.class, MainActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Two clicks with no looper time between them, so the second falls inside the block.
            home.findViewById(entries[i]).performClick();
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // The second click started nothing.
            assertNull(shadowOf(home).getNextStartedActivity());
            // Moves past the block, so the next entry's first click counts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StartActivity.CLICK_BLOCK_MS));
        }
    }

    @Test
    public void aLoadedNativeAdIsBoundIntoTheCardWithOneBadgeFirst() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        AdLoadedListener listener = new AdLoadedListener(home);

        listener.onAdLoaded(StartActivity.getCurrentAd(home));
        // A second load of the same ad checks that binding again does not add another badge.
        listener.onAdLoaded(StartActivity.getCurrentAd(home));

        LinearLayout card = StartActivity.getAdLayout(home);
        assertSame(home.adParent, card);
        // The ElevationShadow badge must be the card's first child.
        assertTrue(card.getChildAt(0) instanceof ElevationShadow);
        int badges = 0;
        for (int i = 0; i < card.getChildCount(); i++) {
            badges += card.getChildAt(i) instanceof ElevationShadow ? 1 : 0;
        }
        assertEquals(1, badges);
        assertTrue(card.findViewById(R.id.adLabel).hasOnClickListeners());
    }

    @Test
    public void backShowsTheExitDialogWhichClosesOrEndsTheApp() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.onBackPressed();
        assertTrue(home.dialog.isShowing());
        // tap, not performClick, so the button must really be laid out in the dialog's window.
        tap(home.dialog.getCustomView().findViewById(R.id.exitCancel));
        assertTrue(!home.dialog.isShowing());

        home.onBackPressed();
        // System.exit would end the test JVM; NoExit turns it into ExitCalled, and finally puts
        // the previous manager back.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
            // Reached only if the positive button did not call System.exit.
            fail("the app did not exit");
        } catch (ExitCalled expected) {
            assertEquals(0, expected.status);
        } finally {
            System.setSecurityManager(previous);
        }
        // Checked after the exception, so finishing and killing the process must come before the
        // exit call in the button's handler.
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void withSixRecommendedAppsTheExitDialogShowsThemAndATapOpensTheStore() {
        java.util.ArrayList<unnamed.AppInfo> apps = new java.util.ArrayList<>();
        for (int i = 0; i < 6; i++) {
            unnamed.AppInfo app = new unnamed.AppInfo();
            app.setName("App " + i);
            app.setPackageName("com.example.app" + i);
            app.setIconUrl("file:///missing/icon.png");
            apps.add(app);
        }
        // The list is static, so it is set before the activity builds its dialog and emptied at
        // the end for later tests.
        unnamed.AppInfo.setAppList(apps);
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        android.widget.GridView grid = (android.widget.GridView) home.dialog.getCustomView().findViewById(R.id.exitApps);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(6, grid.getAdapter().getCount());
        // Reusing the view built for position 0 checks that binding position 3 into it sets the
        // new label.
        View recycled = grid.getAdapter().getView(0, null, grid);
        assertEquals("App 3", ((android.widget.TextView) grid.getAdapter().getView(3, recycled, grid).findViewById(R.id.icon_label)).getText().toString());
        // Position 2 opens the store page of com.example.app2.
        grid.performItemClick(null, 2, 2);
        assertEquals("market://details?id=com.example.app2", shadowOf(home).getNextStartedActivity().getDataString());
        unnamed.AppInfo.setAppList(new java.util.ArrayList<unnamed.AppInfo>());
    }

    @Test
    public void aboutShowsTheVersionAndHomeClosesIt() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((android.widget.TextView) about.findViewById(2131624288)).getText().toString());
        assertEquals("About", about.getSupportActionBar().getTitle().toString());

        // android.R.id.home is the up button, and it finishes the screen.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    /**
     * Extends SecurityException because checkExit may throw only that type, and carries the exit
     * status to the test.
     */
    static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /**
     * Turns System.exit into an exception, so the test JVM lives on.
     */
    static class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            throw new ExitCalled(status);
        }

        /**
         * Every other check passes, so this manager blocks nothing but exit.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
