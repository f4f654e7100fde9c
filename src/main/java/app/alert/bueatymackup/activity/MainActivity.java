/*
 * Hosts the tabbed home screen and routes a picked photo into editing or collage. The pager and
 * tab strip are set up only once storage and camera access are granted: at once when already held,
 * otherwise from onRequestPermissionsResult after the request with code 1. GoEditor sends the
 * photo path that GalleryFragment keeps in a static field to the crop screen. The crop result
 * comes back to onActivityResult, which turns the cropped URI into a file path and opens
 * BeautyActivity. GoCollage gathers paths from every attached GalleryFragment and opens
 * CollageActivity, and back navigation replaces this task with StartActivity.
 */
package app.alert.bueatymackup.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import app.alert.bueatymackup.R;
import app.alert.bueatymackup.beautylib.BeautyActivity;
import app.alert.bueatymackup.collagelib.CollageActivity;

import com.astuetz.PagerSlidingTabStrip;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseCompatActivity;
import unnamed.GalleryFragment;
import unnamed.ImageSizeHelper;
import unnamed.MainPagerAdapter;
import unnamed.MainShowcase;

public class MainActivity extends BaseCompatActivity {
    Context appContext;
    public static String defaultPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_with_tab);
        appContext               =    getApplicationContext();

        // From API 21 up the three permissions are checked first; below it the pager is built
        // straight away and no showcase is started.
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            if (!hasStoragePermissions()) {
                // Request code 1 is the one onRequestPermissionsResult matches; the pager is built
                // there once access arrives, so the screen has no tabs until then.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                        1);
            } else {
                ViewPager pager = (ViewPager) findViewById(R.id.pager);
                pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));

                PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
                tabs.setViewPager(pager);

                // The showcase is created only on this path and after a successful grant, never on
                // the pre-Lollipop branch.
                new MainShowcase(this);
            }
        }else {
            ViewPager pager = (ViewPager) findViewById(R.id.pager);
            pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));

            PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
            tabs.setViewPager(pager);
        }
    }

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK finishes this activity and everything else in its task, leaving
        // StartActivity as the new root, and EXCLUDE_FROM_RECENTS keeps that task out of the
        // recent-apps list. super.onBackPressed is not called, so back never simply pops this
        // screen.
        MainActivity.this.startActivity(new Intent(MainActivity.this,StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
    }

    private boolean hasStoragePermissions() {
        // True only when all three are granted; one missing permission is enough to make the
        // request again.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void GoEditor(View view){
        // Relies on GalleryFragment.selectedImagePath already holding a path. The crop library
        // starts its activity for result with CROP_IMAGE_ACTIVITY_REQUEST_CODE, which
        // onActivityResult switches on.
        CropImage.activity(Uri.fromFile(new File(GalleryFragment.selectedImagePath.toString())))
                .setGuidelines(CropImageView.Guidelines.ON).start(MainActivity.this);
    }

    /**
     * Opens the collage with the selected photo first, then the gallery's other photos in order.
     */
    public void GoCollage(View view) {
        ArrayList<String> paths = new ArrayList<>();
        if (!GalleryFragment.selectedImagePath.isEmpty()) {
            paths.add(GalleryFragment.selectedImagePath);
        }
        // Every attached GalleryFragment contributes, and contains() drops repeats: selected b
        // with gallery paths a, b, c gives b, a, c. An empty selection is skipped, so no blank
        // path reaches the collage.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryFragment) {
                for (String path : ((GalleryFragment) fragment).getImagePaths()) {
                    if (!paths.contains(path)) {
                        paths.add(path);
                    }
                }
            }
        }
        startActivity(new Intent(this, CollageActivity.class).putStringArrayListExtra("imagePaths", paths));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {

        // Only the crop result is handled; any other request code passes through with nothing
        // done.
        switch (requestCode) {

            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult cropImageResult = CropImage.getActivityResult(result);
                if (resultCode == RESULT_OK) {
                    Uri selectedImageURI = cropImageResult.getUri();
                    findViewById(R.id.progressBarHolder).setVisibility(View.VISIBLE);
                    // The size cap is worked out before BeautyActivity starts and passed as
                    // MAX_SIZE alongside the resolved path; isSession is false for every crop
                    // result.
                    int maxSize = ImageSizeHelper.getMaxImageSize(this, 1, 1500.0F);
                    Intent intent = new Intent(this.getApplicationContext(), BeautyActivity.class);
                    intent.putExtra("selectedImagePath", getRealPath(selectedImageURI));
                    intent.putExtra("isSession", false);
                    intent.putExtra("MAX_SIZE", maxSize);
                    ImageSizeHelper.release(this);
                    findViewById(R.id.progressBarHolder).setVisibility(View.INVISIBLE);
                    startActivity(intent);
                }else if  (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE){
                    // On the error code the exception text from the crop result is shown; a
                    // cancelled crop matches neither branch and does nothing.
                    Toast.makeText(this, "Crop failed: " + cropImageResult.getError().getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private String getRealPath(Uri uri) {
        String realPath;
        // With a null projection the query returns all columns; DATA holds the file path for
        // media-store rows.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);

        if (cursor == null) {
            // No cursor comes back when no provider serves the URI, so the URI's own path is used
            // as is.
            realPath = uri.getPath();
        } else {
            cursor.moveToFirst();
            realPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
        }
        return realPath;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only grantResults[0] (READ_EXTERNAL_STORAGE) decides success. On refusal the request
            // is repeated while any of the three permissions is missing, unless the user refused
            // it for good (the system shows no rationale then and would refuse again at once).
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ViewPager pager = (ViewPager) findViewById(R.id.pager);
                    pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));

                    PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
                    tabs.setViewPager(pager);

                    new MainShowcase(this);
                } else {
                    if (!hasStoragePermissions() && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                                1);
                    }
                }
                return;
        }
    }
}
