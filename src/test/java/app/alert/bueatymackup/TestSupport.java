/*
 * Static helpers the tests share: saving bitmaps, drawing a synthetic face and pointing the media
 * provider at a folder. They also register a fake share app, grant permissions, answer permission
 * requests, and step the main looper until a condition holds or a tap is handled. All of them work
 * on Robolectric's one application and main looper.
 */
package app.alert.bueatymackup;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import stubs.media.FolderMediaProvider;

/**
 * Helpers of the tests: pictures drawn by the tests, the MediaStore stand-in and the main looper.
 */
public final class TestSupport {
    /**
     * No instances; every member is static.
     */
    private TestSupport() {
    }

    /**
     * A picture of one colour, written as PNG.
     */
    public static File solidPicture(File dir, String name, int color, int width, int height) throws IOException {
        // ARGB_8888 keeps the exact colour and PNG is lossless, so reading the file back gives the
        // same pixel values.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return write(bitmap, new File(dir, name));
    }

    /**
     * A drawn face where the face library's stand-in places one: grainy skin oval with three spots, eyes
     * with dark irises and shadows under them, red lips around yellowish teeth, on a grey ground.
     */
    public static Bitmap face(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(90, 90, 100));
        // The face is 60% of the smaller side wide and 1.25 times that tall: on 400x500, fw = 240
        // and fh = 300.
        float fw = Math.min(0.6f * width, 0.6f * height), fh = 1.25f * fw;
        // The face is centred across, with its middle at 48% of the height and its top clamped at
        // 0: 400x500 gives left 80 and top 90.
        float left = width / 2f - fw / 2, top = Math.max(0, 0.48f * height - fh / 2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(SKIN);
        // The skin oval sits slightly inside the face box.
        canvas.drawOval(left + 0.02f * fw, top + 0.05f * fh, left + 0.98f * fw, top + 0.98f * fh, paint);
        // Eye centres lie at 28.5% and 71.5% of the face width, symmetric about the middle.
        for (float u : new float[]{0.285f, 0.715f}) {
            paint.setColor(Color.WHITE);
            canvas.drawOval(left + (u - 0.1f) * fw, top + 0.28f * fh, left + (u + 0.1f) * fw, top + 0.34f * fh, paint);
            paint.setColor(IRIS);
            canvas.drawCircle(left + u * fw, top + 0.31f * fh, 0.025f * fh, paint);
        }
        // Grain is added after the eyes and before the shadows, spots and lips, and only where a
        // pixel still equals SKIN exactly, so anti-aliased edges and the eyes keep their colour.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitmap.getPixel(x, y) == SKIN) {
                    // The grain is -6..6 for non-negative x and y: x = 1, y = 0 gives 31 % 13 = 5,
                    // so grain -1 and the pixel becomes (223, 171, 139).
                    int grain = (x * 31 + y * 17) % 13 - 6;
                    bitmap.setPixel(x, y, Color.rgb(224 + grain, 172 + grain, 140 + grain));
                }
            }
        }
        // A shadow sits just below each eye, slightly narrower than it.
        paint.setColor(SHADOW);
        for (float u : new float[]{0.285f, 0.715f}) {
            canvas.drawOval(left + (u - 0.08f) * fw, top + 0.36f * fh, left + (u + 0.08f) * fw, top + 0.41f * fh, paint);
        }
        paint.setColor(SPOT);
        for (float[] spot : new float[][]{{0.3f, 0.55f}, {0.72f, 0.58f}, {0.45f, 0.12f}}) {
            // Spots keep a fixed radius of 2.5 pixels whatever the picture size.
            canvas.drawCircle(left + spot[0] * fw, top + spot[1] * fh, 2.5f, paint);
        }
        paint.setColor(LIPS);
        // The lip oval is drawn first so the smaller teeth oval inside it leaves lips showing all
        // round.
        canvas.drawOval(left + 0.35f * fw, top + 0.70f * fh, left + 0.65f * fw, top + 0.83f * fh, paint);
        paint.setColor(TEETH);
        canvas.drawOval(left + 0.38f * fw, top + 0.742f * fh, left + 0.62f * fw, top + 0.768f * fh, paint);
        return bitmap;
    }

    /**
     * Public so tests can compare pixels with the same colours; SKIN also marks which pixels get
     * grain.
     */
    public static final int SKIN = Color.rgb(224, 172, 140), SHADOW = Color.rgb(175, 125, 105), SPOT = Color.rgb(150, 85, 70), IRIS = Color.rgb(70, 50, 30), LIPS = Color.rgb(170, 80, 80),
            TEETH = Color.rgb(225, 215, 165);

    public static File write(Bitmap bitmap, File file) throws IOException {
        // The file's path must have a parent directory, since the folders above it are created
        // first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Serves the pictures of a new folder through the MediaStore stand-in.
     */
    public static File servePhotos() {
        // Always the same path under the cache directory; mkdirs does nothing when the folder
        // exists, and its files are kept.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photos");
        folder.mkdirs();
        // The folder is set before the provider is registered.
        FolderMediaProvider.folder = folder;
        Robolectric.setupContentProvider(FolderMediaProvider.class, FolderMediaProvider.AUTHORITY);
        return folder;
    }

    /**
     * Installs an app whose activity answers ACTION_SEND of pictures.
     */
    public static ResolveInfo installShareTarget(String packageName) {
        // The package and its activity share one ApplicationInfo, whose label is the package name.
        ApplicationInfo application = new ApplicationInfo();
        application.packageName = packageName;
        application.nonLocalizedLabel = packageName;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = application;
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = packageName;
        target.activityInfo.name = packageName + ".SendActivity";
        target.activityInfo.applicationInfo = application;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), target);
        return target;
    }

    public static void grantStorageAndCamera() {
        // Granted for the whole application, so activities see them as held without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Answers the activity's last permission request with one result for every permission, as the
     * system delivers it (the request is over when the answer arrives); returns the request.
     */
    public static ShadowActivity.PermissionsRequest answerPermissionRequest(Activity activity, int result) {
        // There must be a pending request; with none, request is null and the next line throws.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // A grant also updates the app's permission state, so later checks agree with the answer;
        // a denial leaves that state unchanged.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Clears the activity's flag for a pending request, as a real delivery does, so the
        // activity will take a later request.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request;
    }

    /**
     * Runs the main looper, letting background threads work, until the condition holds (at most
     * 10 s of app time).
     */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass, so one already true returns at once; after
        // 100 passes the method returns without failing and the caller must assert.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Taps the middle of the view as a finger does, through its window after the layout: a view
     * outside the window or of no size gets nothing.
     */
    public static void tap(View view) {
        // Runs pending work first, so layout is done and the location and size are current.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a 100x40 view at (20, 300) is tapped at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one time, a zero-length press; dispatched from the root, the event is
        // routed through the hierarchy as a real touch is.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the looper again, so posted click handling finishes before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
