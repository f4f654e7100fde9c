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
import android.os.Looper;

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
    private TestSupport() {
    }

    /**
     * A picture of one colour, written as PNG.
     */
    public static File solidPicture(File dir, String name, int color, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return write(bitmap, new File(dir, name));
    }

    public static File write(Bitmap bitmap, File file) throws IOException {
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
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photos");
        folder.mkdirs();
        FolderMediaProvider.folder = folder;
        Robolectric.setupContentProvider(FolderMediaProvider.class, FolderMediaProvider.AUTHORITY);
        return folder;
    }

    /**
     * Installs an app whose activity answers ACTION_SEND of pictures.
     */
    public static ResolveInfo installShareTarget(String packageName) {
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Answers the activity's last permission request with one result for every permission, as the
     * system delivers it (the request is over when the answer arrives); returns the request.
     */
    public static ShadowActivity.PermissionsRequest answerPermissionRequest(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request;
    }

    /**
     * Runs the main looper, letting background threads work, until the condition holds (at most
     * 10 s of app time).
     */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
