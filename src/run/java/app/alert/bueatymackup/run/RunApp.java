/*
 * run prepares the photo folder and the optional server, then loops over screens. Each pass builds
 * the activity named by the current intent, grants a pending permission request, runs the looper
 * until the app starts another activity, records the screen and tears the activity down. The
 * intent found by runUntilNextScreen feeds the next pass, so the walk ends when a screen opens
 * nothing in time or after ten screens. show and dump turn each screen into an indented printed
 * view tree and a PNG.
 */
package app.alert.bueatymackup.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.TestSupport;
import stubs.media.FolderMediaProvider;
import stubs.server.PatternServer;

/**
 * Not a test: the host of the app. It starts the launcher activity under Robolectric as a user
 * would, grants the permissions it asks for, serves the photos of -Dphotos=DIR through the
 * MediaStore stand-in, starts the download server's stand-in with -Dserver (its address goes to
 * the app's pattern_server setting), and follows the app from screen to screen as far as it goes
 * by itself, printing each screen's view tree and saving its screenshot under target/screenshots.
 * Run with: mvn -B -Prun test -Dphotos=DIR [-Dserver]
 */
@RunWith(AppTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        String photos = System.getProperty("photos");
        // An unset or empty property leaves the folder null.
        FolderMediaProvider.folder = photos == null || photos.isEmpty() ? null : new File(photos);
        // Registers the provider under its authority, so the app's media queries reach it.
        Robolectric.setupContentProvider(FolderMediaProvider.class, FolderMediaProvider.AUTHORITY);

        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("server") != null) {
            PatternServer server = new PatternServer();
            // commit writes the setting at once, so it is already stored when the launcher
            // activity starts.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pattern_server", server.baseUrl()).commit();
            System.out.println("RUN: download server stand-in at " + server.baseUrl());
        }
        // Null when the package has no launcher activity; the loop then never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap of ten ends the walk even if screens open each other in a cycle.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            // Only the component's class name is used; runUntilNextScreen returns only intents
            // that have a component.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("RUN: screen " + screen + ": " + cls.getName());
            // setup takes the activity through create, start, resume and visible, so it is laid
            // out before the looper runs.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            ShadowActivity shadow = shadowOf(activity);
            // Only the last request is answered, with every permission in it granted.
            if (shadow.getLastRequestedPermission() != null) {
                System.out.println("RUN: granting " + Arrays.toString(TestSupport.answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED).requestedPermissions));
            }
            // The next intent is awaited before the screenshot, so the screen is recorded after
            // its startup work has run.
            intent = runUntilNextScreen(shadow);
            show(activity, screen);
            // The activity is torn down before the next is built, so only one screen is live at a
            // time.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Runs the main looper (and lets background work and image loads finish) for up to 5 s of app
     * time; returns the next screen the app opened by itself, or null.
     */
    private static Intent runUntilNextScreen(ShadowActivity shadow) throws InterruptedException {
        // 50 passes of 100 ms of looper time make 5 s; the 20 ms real sleep between them lets
        // background threads progress.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadow.getNextStartedActivity();
            // Started intents without a component, such as implicit share or view intents, are
            // skipped and the wait goes on.
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    private static void show(Activity activity, int screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(decor, 0, tree);
        System.out.println("RUN: view tree of " + activity.getClass().getName() + "\n" + tree);
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // Names begin with the screen number, such as 3_MainActivity.png, so they sort in visit
        // order.
        File out = new File("target/screenshots", screen + "_" + activity.getClass().getSimpleName() + ".png");
        // The folder is relative to the working directory and is created if missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("RUN: screenshot " + out.getAbsolutePath());
    }

    /**
     * Writes one line per view, indented two spaces per level of depth, then recurses into the
     * children in order, so the output mirrors the hierarchy.
     */
    private static void dump(View v, int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            // Ids that are not resources have no entry name; the exception is swallowed and only
            // the hex id is printed.
            try { sb.append(" (").append(v.getResources().getResourceEntryName(v.getId())).append(")"); }
            catch (Exception ignored) { }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        // Visibility prints as its int value: 4 for INVISIBLE, 8 for GONE.
        if (v.getVisibility() != View.VISIBLE) sb.append(" visibility=").append(v.getVisibility());
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
