/*
 * Shows a preview of the image to share and a horizontal row of the apps that accept an image
 * through ACTION_SEND, then hands the image to the app the user taps. onCreate sets up a banner
 * and an interstitial ad, fetches a list of other apps when a network is up, decodes the preview
 * from the imagePath extra or falls back to a bundled logo, and ends with loadShareTargets.
 * ShareTargetAdapter builds the rows and attaches outside click listeners. Static helpers let code
 * outside the class reach shareToApp and loadInterstitial. Both ads are destroyed in onDestroy.
 */
package app.alert.bueatymackup.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.alert.bueatymackup.R;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppDialog;
import unnamed.AppInfo;
import unnamed.BannerAdSize;
import unnamed.BannerAdView;
import unnamed.BaseCompatActivity;
import unnamed.DismissDialogListener;
import unnamed.FullScreenAd;
import unnamed.SaveToastListener;
import unnamed.ShareActivityListener;
import unnamed.ShareItemClickListener;

public class ShareActivity extends BaseCompatActivity {

    public String imagePath;
    String folder;
    HListView appList;
    ShareTargetAdapter shareAdapter;
    /**
     * Stays an empty list unless a network was up during onCreate; showMoreApp treats empty as no
     * connection.
     */
    ArrayList<AppInfo> moreApps          = new ArrayList<>();
    private FullScreenAd interstitialAd;
    private BannerAdView bannerAd;

    /**
     * Static entry points let listener classes outside this activity call the private
     * loadInterstitial and shareToApp.
     */
    public static void loadInterstitialFor(ShareActivity activity) {
        activity.loadInterstitial();
    }

    public static void launchShareTarget(ShareActivity activity, String packageName, ResolveInfo packageInfo) {
        activity.shareToApp(packageName, packageInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where onCreate ended before an ad was created.
        if (bannerAd!=null){bannerAd.destroy();}
        if (interstitialAd!=null) {interstitialAd.destroy();}
    }

    private void loadInterstitial() {
        // A fresh FullScreenAd is built on each call, with a ShareActivityListener bound to this
        // activity as its listener.
        interstitialAd = new FullScreenAd(this,getString(R.string.facebook_inter_share));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new ShareActivityListener(ShareActivity.this));
    }

    @Override
    public void onBackPressed() {
        // The activity finishes whether or not an ad was ready, so back never waits for the ad to
        // load.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        ShareActivity.this.finish();
    }

    protected boolean isNetworkAvailable() {
        ConnectivityManager cm =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network; that counts as
        // offline, the same as a known but unconnected network.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        appList              = (HListView) (this.findViewById(R.id.appList));
        // The second share section is hidden from the start, and nothing in this class makes it
        // visible again.
        findViewById(R.id.share2Section).setVisibility(View.GONE);
        // The banner view is added to the adplaceholder container before loading starts, so it is
        // already in the layout when the ad arrives.
        bannerAd = new BannerAdView(this, getString(R.string.facebook_banner_share), BannerAdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adplaceholder);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        loadInterstitial();
        if(isNetworkAvailable()) {moreApps  = AppInfo.getMoreApps();}

        Bundle bundle = this.getIntent().getExtras();
        // No extras means no image was handed over: the bundled logo is previewed and imagePath
        // stays null, so shareToApp later sends nothing.
        if (bundle==null){
            ImageView imagePreview = (ImageView) findViewById(R.id.imagePreview);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 keeps one pixel in four along each axis: an 800 by 400 logo comes out
            // 200 by 100, a sixteenth of the pixels.
            options.inSampleSize = 4;
            Bitmap myBitmap = BitmapFactory.decodeResource(this.getResources(),R.mipmap.home_top_logo,options);
            if(myBitmap!=null){
                Log.e("","preview bitmap width"+ myBitmap.getWidth());
                imagePreview.setImageBitmap(myBitmap);
            }

        }else {
            // imagePath is what the targets receive; without it shareToApp sends nothing.
            imagePath = bundle.getString("imagePath");
            folder    = bundle.getString("folder");
            ImageView imagePreview = (ImageView) findViewById(R.id.imagePreview);
            BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
            // The shared file is decoded at full size; if it can't be read, decodeFile yields null
            // and the preview is left blank.
            Bitmap myBitmap = BitmapFactory.decodeFile(imagePath,bmpOptions);
            if(myBitmap!=null){
                Log.e("","preview bitmap width"+ myBitmap.getWidth());
                imagePreview.setImageBitmap(myBitmap);
            }

        }

        Log.e("","onCreate 2");
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar == null){
            Log.e("","getSupportActionBar null");
        }else {
            // The up arrow is shown only when the theme provides an action bar; a null bar is just
            // logged.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Share");
            Log.e("","getSupportActionBar not null");
        }
        Log.e("","onCreate 3");
        // Runs last, after imagePath is set, because with a single target it shares at once.
        loadShareTargets();

    }

    public void showMoreApp(View view){
        final AppDialog dialog  = new AppDialog.Builder(this)
                .backgroundColorRes(android.R.color.transparent)
                .customView(R.layout.more_app_dialog_layout,false).build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The grid and the close button both live in the dialog's custom view, so they are looked
        // up there and not in the activity layout.
        GridView gridLayout       = (GridView) dialog.getCustomView().findViewById(R.id.appGrid);
        gridLayout.setSelection(1);

        RelativeLayout closeB    = (RelativeLayout) dialog.getCustomView().findViewById(R.id.close_app_dialog);
        closeB.setOnClickListener(new DismissDialogListener(ShareActivity.this,dialog));

        // The dialog opens only with at least one app to list; otherwise a connection toast is
        // shown, since the list is filled only when online.
        if (moreApps.size() >0 ){
            // The fully qualified name picks the AppListAdapter from the unnamed package, not the
            // inner class of the same simple name declared below.
            gridLayout.setAdapter(new unnamed.AppListAdapter(this, moreApps));
            dialog.show();
        }else{
            Toast.makeText(this,"Sorry,check your connection  !",Toast.LENGTH_LONG).show();}
    }

    /**
     * An ArrayAdapter whose rows show each package's label with its icon on the left, in the
     * TextView found by textViewResourceId.
     */
    public class AppListAdapter extends ArrayAdapter<String> {

        PackageManager packageManager;
        int resourceId;
        List<String> packageNames;

        public AppListAdapter(Context context, int resource,
                                   int textViewResourceId, List<String> objects) {
            super(context, resource, textViewResourceId, objects);
            packageManager = context.getPackageManager();
            resourceId = textViewResourceId;
            packageNames = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String packageName = packageNames.get(position);
            // ArrayAdapter's own getView inflates or reuses the row and sets its text to the
            // package name, which is what stays when the lookup fails.
            View row = super.getView(position, convertView, parent);
            try {
                ApplicationInfo ai = packageManager.getApplicationInfo(
                        packageName, 0);
                CharSequence name = packageManager.getApplicationLabel(ai);
                Drawable icon = packageManager.getApplicationIcon(packageName);

                TextView textView = (TextView) row.findViewById(resourceId);

                textView.setText(name);
                textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

                // Converts 12 dp to pixels for this screen: at density 2.0 the gap is 24 px.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
                textView.setCompoundDrawablePadding(padding);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return row;
        }

    }

    /**
     * Feeds the horizontal list. packageNames and resolveInfos come from the same query in the
     * same order, so index k names the same activity in both.
     */
    public class ShareTargetAdapter extends BaseAdapter {

        PackageManager packageManager;
        int resourceId;
        Context context;
        List<String> packageNames;
        public List<ResolveInfo> resolveInfos;
        public ShareActivity activity = ShareActivity.this;

        /**
         * Taken from the outer activity while the adapter is constructed, so the adapter must be
         * created inside a live ShareActivity.
         */
        private LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);


        /**
         * The resource argument is not kept; every row uses share_list_view_item.
         */
        public ShareTargetAdapter(Context context, int resource,
                                  int textViewResourceId, List<String> objects,List<ResolveInfo> packages) {
            packageManager = context.getPackageManager();
            resourceId = textViewResourceId;
            packageNames = objects;
            this.context   = context;
            this.resolveInfos  = packages;
        }

        @Override
        public int getCount() {
            // Counts every resolved activity, including the first one, whose row shows Download.
            return packageNames.size();
        }

        @Override
        public Object getItem(int position) {
            return packageNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            String packageName = packageNames.get(position);
            View row;
            // A new row is inflated on every call and convertView is never reused, so no icon or
            // listener carries over between positions.
            row = inflater.inflate( R.layout.share_list_view_item,null);
            // The first entry is shown as a download item instead of a share target
            if (position == 0){

             Drawable icon = context.getResources().getDrawable(R.drawable.more_gallery);
             ImageView appIcon   = (ImageView) row.findViewById(R.id.app_icon);
             TextView appName   =   (TextView) row.findViewById(R.id.app_name);
             appName.setText("Download");
             appIcon.setImageDrawable(icon);
             // The Download row gets a SaveToastListener built on this adapter, not a share
             // listener.
             row.setOnClickListener(new SaveToastListener(ShareTargetAdapter.this));
            }else{
                try {
                    ApplicationInfo ai = packageManager.getApplicationInfo(packageName, 0);
                    CharSequence name = packageManager.getApplicationLabel(ai);
                    Drawable icon = packageManager.getApplicationIcon(packageName);
                    ImageView appIcon   = (ImageView) row.findViewById(R.id.app_icon);
                    TextView appName   =   (TextView) row.findViewById(R.id.app_name);
                    appName.setText(name);
                    appIcon.setImageDrawable(icon);

                } catch (PackageManager.NameNotFoundException e) {
                    // A package removed since the query leaves the row with its layout defaults,
                    // but the row still gets a click listener.
                    e.printStackTrace();
                }
                // The position passed along also indexes resolveInfos for the same entry.
                row.setOnClickListener(new ShareItemClickListener(this, packageName, position));
            }
            return row;
        }
    }

    /**
     * Without a picture (no imagePath) nothing is sent. The intent names the exact activity from
     * the ResolveInfo and also pins the package, so no chooser appears.
     */
    private void shareToApp(String packageName, ResolveInfo info){
        if (imagePath == null) return;
        Uri imageUri = Uri.fromFile(new File(imagePath));
        Intent shareIntent = new Intent();
        shareIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // EXTRA_STREAM carries a file URI built straight from the path.
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setPackage(packageName);
        startActivity(shareIntent);
    }

    public void loadShareTargets() {

        List<String> packageNames = new ArrayList<>();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        final List<ResolveInfo> resolveInfos = new ArrayList<ResolveInfo>();

        final PackageManager manager = getPackageManager();

        // One ResolveInfo per matching activity, so an app offering two image-share activities
        // appears twice.
        List<ResolveInfo> listApps = manager.queryIntentActivities(shareIntent, 0);
        resolveInfos.addAll(listApps);

        if (!listApps.isEmpty()) {
            System.out.println("Have package");
            for (int k = 0; k < listApps.size(); k++) {
                ResolveInfo resolveInfo = listApps.get(k);
                packageNames.add(resolveInfo.activityInfo.packageName);
            }
        }

        // More than one target fills the list. Exactly one is sent the image at once with no list
        // shown, and none leaves the list empty. For example, three matches give three rows, the
        // first drawn as Download.
        if (packageNames.size() > 1){
            new AppListAdapter(this,android.R.layout.select_dialog_item,android.R.id.text1,	packageNames);
            shareAdapter = new ShareTargetAdapter(this,android.R.layout.select_dialog_item,android.R.id.text1,packageNames,resolveInfos);
            appList.setAdapter(shareAdapter);
        }else if(packageNames.size() == 1){
            shareToApp(packageNames.get(0),listApps.get(0));
        }
    }
}
