package app.alert.bueatymackup.activity;

import static app.alert.bueatymackup.TestSupport.answerPermissionRequest;
import static app.alert.bueatymackup.TestSupport.grantStorageAndCamera;
import static app.alert.bueatymackup.TestSupport.runUntil;
import static app.alert.bueatymackup.TestSupport.servePhotos;
import static app.alert.bueatymackup.TestSupport.solidPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.R;
import app.alert.bueatymackup.beautylib.BeautyActivity;
import stubs.media.FolderMediaProvider;
import unnamed.AppInfo;
import unnamed.GalleryFragment;
import unnamed.ImageSizeHelper;
import unnamed.StartupActivity;

@RunWith(AppTestRunner.class)
public class StartPathTest {

    @Test
    public void splashStoresTheLocalEntryAndOpensTheMainScreenAfterTwoSeconds() throws Exception {
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // runUntil keeps the main looper going until the splash finishes, which covers its
        // two-second delay.
        runUntil(() -> splash.isFinishing());

        // The stored more-apps list then holds one local entry: this app's own package, with an
        // icon.
        assertEquals(1, AppInfo.getMoreApps().size());
        assertEquals(splash.getPackageName(), AppInfo.getMoreApps().get(0).getPackageName());
        assertNotNull(AppInfo.getMoreApps().get(0).getIcon());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingThePermissionsAsksAgainUntilTheyAreRefusedForGood() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While a rationale should be shown, a denial is not final, so the screen is expected to
        // ask again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // The answered request carries code 1 and three permissions.
        ShadowActivity.PermissionsRequest first = answerPermissionRequest(main, PackageManager.PERMISSION_DENIED);
        assertEquals(1, first.requestCode);
        assertEquals(3, first.requestedPermissions.length);

        // A new request object shows that the screen asked again. The pager has no adapter because
        // the gallery never loaded.
        ShadowActivity.PermissionsRequest second = shadowOf(main).getLastRequestedPermission();
        assertNotSame(first, second);
        assertNull(((ViewPager) main.findViewById(R.id.pager)).getAdapter());

        // Without a rationale the denial counts as final: no new request is made, so the last
        // request stays the same object.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        answerPermissionRequest(main, PackageManager.PERMISSION_DENIED);
        assertSame(second, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void galleryListsTheDevicePhotosAndATapSelectsOne() throws Exception {
        File photos = servePhotos();
        // The recording provider is registered under the stub's authority. Its static list is
        // cleared because it outlives a single test.
        Robolectric.setupContentProvider(KeptCursorsProvider.class, FolderMediaProvider.AUTHORITY);
        KeptCursorsProvider.cursors.clear();
        File a = solidPicture(photos, "a.png", Color.RED, 40, 30);
        File b = solidPicture(photos, "b.png", Color.GREEN, 40, 30);
        grantStorageAndCamera();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.myGallery);

        assertEquals(2, grid.getAdapter().getCount());
        // After loading, the first photo, a.png, is already the selected path, before any tap.
        assertEquals(a.getPath(), GalleryFragment.selectedImagePath);
        // A click on position 1 selects the second photo, b.png.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(b.getPath(), GalleryFragment.selectedImagePath);
        ImageView preview = (ImageView) main.findViewById(R.id.photoZone);
        // The preview is filled asynchronously, so the test waits until it has a drawable.
        runUntil(() -> preview.getDrawable() != null);
        assertNotNull(preview.getDrawable());

        // A third photo written after the first load shows up only once the list is refreshed.
        solidPicture(photos, "c.png", Color.BLUE, 40, 30);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.swipe_container);
        refresh.setRefreshing(true);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called as a swipe would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        assertEquals(3, grid.getAdapter().getCount());
        assertFalse(refresh.isRefreshing());
        // Two queries in all, the first load and the refresh, and both cursors must be closed
        // afterwards.
        assertEquals(2, KeptCursorsProvider.cursors.size());
        for (Cursor cursor : KeptCursorsProvider.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    /**
     * The MediaStore stand-in, keeping the cursors it hands out.
     */
    public static class KeptCursorsProvider extends FolderMediaProvider {
        /**
         * Static, because Robolectric creates the provider instance and the test only reaches its
         * cursors through the class.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Delegates to the folder stub and records the cursor before handing it back.
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void editCropsThePhotoAndOpensTheEditorWithIt() throws Exception {
        File photos = servePhotos();
        solidPicture(photos, "a.png", Color.RED, 40, 30);
        solidPicture(photos, "b.png", Color.GREEN, 40, 30);
        grantStorageAndCamera();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Edit starts the crop screen for a result, with the crop library's request code.
        main.findViewById(R.id.editButton).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        // The crop intent is run as a real CropImageActivity so that it produces a genuine result.
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        clickOk(cropScreen);
        ShadowActivity cropShadow = shadowOf(cropScreen);
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());

        // The crop screen's result code and intent are fed back to the main screen, as
        // onActivityResult would deliver them.
        shadowOf(main).receiveResult(crop.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());

        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(BeautyActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is given the path of a cropped file that exists on disk, isSession false, and
        // the MAX_SIZE that ImageSizeHelper computes with 1 and 1500f.
        assertTrue(new File(editor.getStringExtra("selectedImagePath")).isFile());
        assertFalse(editor.getBooleanExtra("isSession", true));
        assertEquals(ImageSizeHelper.getMaxImageSize(main, 1, 1500f), editor.getIntExtra("MAX_SIZE", 0));
        // The progress holder is hidden again once the editor has been started.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.progressBarHolder).getVisibility());
    }

    @Test
    public void aCropErrorOpensNothing() {
        grantStorageAndCamera();
        servePhotos();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent crop = new Intent(main, CropImageActivity.class);
        // The crop is started by hand so receiveResult has a matching request.
        // getNextStartedActivity then drains that start, so the later null check only sees starts
        // made after the error.
        main.startActivityForResult(crop, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        shadowOf(main).getNextStartedActivity();

        // The error result carries the cause in the crop_error extra.
        shadowOf(main).receiveResult(crop, CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra("crop_error", new IOException("unreadable")));

        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void clickOk(CropImageActivity screen) {
        // The OK button is found by position: the content root's child 1 is the button bar and its
        // child 1 is OK, so a change to the crop layout breaks this.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) root.getChildAt(1);
        buttons.getChildAt(1).performClick();
    }
}
