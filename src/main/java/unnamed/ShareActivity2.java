/*
 * Shows a share screen for an image whose file path arrives as an intent extra. Its buttons send
 * the image to a chooser, Instagram or Facebook, or mark it saved. On creation it builds banner
 * and interstitial ads and fills nine recommended-app slots when a network is connected. It also
 * turns the path into a file URI and starts a media scan, whose content URI
 * StoreScannedUriListener stores later. Several actions first show an interstitial that has
 * finished loading. The imageSaved flag links the pieces: a back press reports it as the result,
 * and onDestroy deletes, unindexes and rescans an image that was never saved.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import app.alert.bueatymackup.R;

public class ShareActivity2 extends Activity{

	protected static final String LOG_TAG = ShareActivity2.class
			.getSimpleName();

	/**
	 * Set asynchronously by StoreScannedUriListener once the media scan of imagePath finishes. It
	 * stays null until then, and the Instagram share on API 23+ sends imageUri in its place.
	 */
	public Uri scannedUri = null;

	ImageView shareButton, saveButton, instagramButton, facebookButton;
	/**
	 * Captured in onCreate and compared against raw API levels in onDestroy.
	 */
	private int sdkVersion;
	private String imagePath;
	public String shareText = null;
	String packageName = null;
	/**
	 * Set only by saveImage. It decides the back-press result and whether onDestroy removes the
	 * image.
	 */
	public Boolean imageSaved = false;
	/**
	 * File URI built from imagePath, or null when no path was passed.
	 */
	public Uri imageUri = null;
	private BannerAdView bannerAd;
	private InterstitialAdView interstitialAd;

	/**
	 * Replaces the interstitial with a new one and starts loading it. Callers show it only after
	 * isLoaded reports true.
	 */
	private void initInterstitialAd() {
		interstitialAd = new InterstitialAdView(this, getString(R.string.admob_interstitial));
		interstitialAd.load();
	}

	@Override
	public void onResume() {
		super.onResume();

		// onCreate has already built the ad, so it is non-null here. It is reloaded on every
		// resume where it is not ready.
		if(!interstitialAd.isLoaded())
			initInterstitialAd();
	}


	/**
	 * Set in initLayout. The local of the same name in onCreate holds the banner container
	 * instead.
	 */
	private LinearLayout containerLayout;


	//Recommended App
	AppIconView appIcon0;
	AppIconView appIcon1;
	AppIconView appIcon2;
	AppIconView appIcon3;
	AppIconView appIcon4;
	AppIconView appIcon5;
	AppIconView appIcon6;
	AppIconView appIcon7;
	AppIconView appIcon8;
	TextView appName0;
	TextView appName1;
	TextView appName2;
	TextView appName3;
	TextView appName4;
	TextView appName5;
	TextView appName6;
	TextView appName7;
	TextView appName8;
	/**
	 * Starts empty so the click and icon code see size zero until loadApps replaces the list.
	 */
	ArrayList<AppInfo> apps = new ArrayList<AppInfo>();

	LinearLayout section1Layout, section2Layout, section3Layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		findViewById(R.id.shareTargetsSection).setVisibility(View.GONE);

		// Ads
		bannerAd =  new BannerAdView(this, getString(R.string.admob_banner), AdSize.BANNER_HEIGHT_50);
		// This local shadows the containerLayout field, which initLayout assigns later.
		LinearLayout containerLayout = (LinearLayout)findViewById(R.id.bannerLayout);
		containerLayout.addView(bannerAd);
		bannerAd.load();

		initInterstitialAd();

		section1Layout = (LinearLayout) findViewById(R.id.subLayout1);
		section2Layout = (LinearLayout) findViewById(R.id.subLayout2);
		section3Layout = (LinearLayout) findViewById(R.id.subLayout3);

		appIcon0 = (AppIconView) findViewById(R.id.icon0);
		appIcon1 = (AppIconView) findViewById(R.id.icon1);
		appIcon2 = (AppIconView) findViewById(R.id.icon2);
		appIcon3 = (AppIconView) findViewById(R.id.icon3);
		appIcon4 = (AppIconView) findViewById(R.id.icon4);
		appIcon5 = (AppIconView) findViewById(R.id.icon5);
		appIcon6 = (AppIconView) findViewById(R.id.icon6);
		appIcon7 = (AppIconView) findViewById(R.id.icon7);
		appIcon8 = (AppIconView) findViewById(R.id.icon8);

		appName0 = (TextView) findViewById(R.id.appName0);
		appName1 = (TextView) findViewById(R.id.appName1);
		appName2 = (TextView) findViewById(R.id.appName2);
		appName3 = (TextView) findViewById(R.id.appName3);
		appName4 = (TextView) findViewById(R.id.appName4);
		appName5 = (TextView) findViewById(R.id.appName5);
		appName6 = (TextView) findViewById(R.id.appName6);
		appName7 = (TextView) findViewById(R.id.appName7);
		appName8 = (TextView) findViewById(R.id.appName8);

		// Recommended apps are fetched only when a network is connected. Offline, the list stays
		// empty and no icon task runs.
		if(isNetworkAvailable()){
			apps = AppInfo.loadApps();
			// Any non-empty list is read at indexes 0 to 8, so it must hold at least nine entries.
			if(apps.size()!=0){
				appName0.setText(apps.get(0).getName().toString());
				appName1.setText(apps.get(1).getName().toString());
				appName2.setText(apps.get(2).getName().toString());
				appName3.setText(apps.get(3).getName().toString());
				appName4.setText(apps.get(4).getName().toString());
				appName5.setText(apps.get(5).getName().toString());
				appName6.setText(apps.get(6).getName().toString());
				appName7.setText(apps.get(7).getName().toString());
				appName8.setText(apps.get(8).getName().toString());
			}
			// The task's background step does nothing. Its post-execute step loads the icons on
			// the main thread.
			new ImageLoadTask().execute();
		}

		sdkVersion = Build.VERSION.SDK_INT;
		packageName = getApplicationContext().getPackageName().toString();
		shareButton = (ImageView) findViewById(R.id.shareBtn);
		saveButton = (ImageView) findViewById(R.id.saveBtn);
		instagramButton = (ImageView) findViewById(R.id.instagramBtn);
		facebookButton = (ImageView) findViewById(R.id.facebookBtn);
		shareText = getString(R.string.shareMessage).toString();
		// context must be set before scanImage below, which hands it to the media scanner.
		context = this;		

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			imagePath = extras.getString("imagePath");
			imageUri = imagePath == null ? null : Uri.fromFile(new File(imagePath));

			// This runs before the null check. With a null path, imageUri is null and scanImage
			// does nothing.
			scanImage();

			if (imagePath == null) {
				finish();
				return;
			} else {
				// Decoded only to log its width; the bitmap is not kept.
				Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imagePath, 100);

				if (bitmap != null) {
					Log.e(LOG_TAG, "preview bitmap width" + bitmap.getWidth());

				}
			}
		} else {
			// Without extras, a bundled drawable is decoded at a quarter of its width and height,
			// again only for logging.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 4;

			Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.no_effects, options);

			if (bitmap != null) {
				Log.e(LOG_TAG, "preview bitmap width" + bitmap.getWidth());

			}

		}
		shareButton.setOnClickListener(new ShareClickListener(this));
		instagramButton.setOnClickListener(new InstagramClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));
		facebookButton.setOnClickListener(new FacebookClickListener(this));
		findViewById(R.id.twitterBtn).setOnClickListener(new TwitterClickListener(this));
		// Called last, after every click listener is attached.
		initLayout();
	}

	/**
	 * Maps the clicked icon's id to slot 0 to 8 and opens that app's store page. An unmatched id
	 * falls back to slot 0, and apps must hold that slot.
	 */
	public void maddClick(View v){
		int index = 0;
		if(v.getId()== R.id.icon0 )
			index = 0;
		else if(v.getId()== R.id.icon1 )
			index = 1;
		else if(v.getId()== R.id.icon2 )
			index = 2;
		else if(v.getId()== R.id.icon3 )
			index = 3;
		else if(v.getId()== R.id.icon4 )
			index = 4;
		else if(v.getId()== R.id.icon5 )
			index = 5;
		else if(v.getId()== R.id.icon6 )
			index = 6;
		else if(v.getId()== R.id.icon7 )
			index = 7;
		else if(v.getId()== R.id.icon8 )
			index = 8;
		// The market scheme is tried first. If no activity handles it, the same package is opened
		// as a store web page.
		try{
			this.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse("market://details?id="+apps.get(index).getPackageName().toString())));
		}
		catch(android.content.ActivityNotFoundException anfe){
			this.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="+apps.get(index).getPackageName().toString())));
		}
	}

	/**
	 * True only when an active network exists and reports itself connected. No active network
	 * gives false.
	 */
	protected boolean isNetworkAvailable() {
		boolean flag = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) 
				getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if(networkInfo != null && networkInfo.isConnected()){
			flag = true;
		}
		return flag;
	}

	/**
	 * If Facebook is not installed, nothing happens beyond the optional interstitial.
	 */
	final void shareToFacebook() {
		if(interstitialAd.isLoaded())
			interstitialAd.show();
		Boolean isFacebookInstalled = isFacebookInstalled();
		if(isFacebookInstalled){
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			share.putExtra(Intent.EXTRA_STREAM, imageUri);
			// set package
			share.setPackage("com.facebook.katana");
			startActivity(share);
		}
	}

	/**
	 * Looks the package up by name. NameNotFoundException means it is not installed.
	 */
	private boolean isFacebookInstalled() {
		boolean installed = false;
		try {
			getPackageManager().getApplicationInfo("com.facebook.katana", 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Both branches add the share text as subject and SMS body when it is set. API 23 and above
	 * build a new file URI from imagePath with a read grant, so imagePath must be non-null there.
	 * Older versions send the stored imageUri.
	 */
	final void shareGeneric() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			Intent share = new Intent(Intent.ACTION_SEND);
			if (shareText != null) {
				share.putExtra("sms_body", shareText);
				share.putExtra(Intent.EXTRA_SUBJECT, shareText);
			}

			share.setType("image/png");
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
			startActivity(Intent.createChooser(share, "Share image by..."));
		}
		else{
			Intent share = new Intent(Intent.ACTION_SEND);
			if (shareText != null) {
				share.putExtra("sms_body", shareText);
				share.putExtra(Intent.EXTRA_SUBJECT, shareText);
			}

			share.setType("image/png");
			share.putExtra(Intent.EXTRA_STREAM, imageUri);
			startActivity(Intent.createChooser(share, "Share image by..."));
		}
	}

	/**
	 * Writes no file. It only sets imageSaved and shows a toast. A second call, or a call with no
	 * image, shows the already-present message.
	 */
	final void saveImage() { 


		if(interstitialAd.isLoaded())
			interstitialAd.show();
		if (imageUri != null && !imageSaved) {

			Toast.makeText(getApplicationContext(), "Image Saved successfully.",
					Toast.LENGTH_SHORT).show();
			imageSaved = true;
		} else {
			Toast.makeText(getApplicationContext(),
					"Image already present in SD card.", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Resolves a URI to a file path through the resolver's data column. When the query returns no
	 * cursor, the URI's own path is used.
	 */
	private String getRealPath(Uri contentUri) {
		String path = null;
		Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
		if (cursor == null) {
			path = contentUri.getPath();
		} else {
			// Reads only the first row, and closes the cursor before returning.
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
			path = cursor.getString(columnIndex);
			cursor.close();
		}
		return path;
	}

	/**
	 * Shows a ready interstitial first. API 23+ sends the content URI from the media scan with a
	 * read grant, or the file URI while the scan has not finished. Older versions send the file URI.
	 */
	final void shareToInstagram() {

		if(interstitialAd.isLoaded())
			interstitialAd.show();
		Boolean isInstagramInstalled = isInstagramInstalled();
		// When Instagram is not installed, only a toast is shown.
		if (isInstagramInstalled == false)
			Toast.makeText(getApplicationContext(),
					"Instagram is not installed in device.", Toast.LENGTH_SHORT)
					.show();
		else {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				share.putExtra(Intent.EXTRA_STREAM, scannedUri != null ? scannedUri : imageUri);
				share.setPackage("com.instagram.android");
				startActivity(share);
			}
			else{
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				share.putExtra(Intent.EXTRA_STREAM, imageUri);
				share.setPackage("com.instagram.android");
				startActivity(share);
			}

		}
	}

	private boolean isInstagramInstalled() {
		boolean installed = false;
		try {
			getPackageManager().getApplicationInfo("com.instagram.android", 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Set to this activity in onCreate; scanImage passes it to the media scanner.
	 */
	Context context;

	@Override
	public void onBackPressed() {
		if(interstitialAd.isLoaded())
			interstitialAd.show();
		// The exit animation is set before the activity finishes.
		overridePendingTransition(R.anim.stay_view, R.anim.right_out);

		// The result reflects imageSaved: RESULT_OK after a save, RESULT_CANCELED otherwise.
		Intent returnIntent = new Intent();
		if (imageSaved)
			this.setResult(RESULT_OK, returnIntent);
		else
			this.setResult(RESULT_CANCELED, returnIntent);

		super.onBackPressed();
		finish();
		System.gc();
	}

	@Override
	protected void onDestroy() {
		if (bannerAd != null)
			bannerAd.destroy();

		// An image never marked saved is removed. The file is deleted, its media entries are
		// cleared and a rescan is requested.
		if (!imageSaved)
		{
			try {
				if (imageUri != null) {
					File f = new File(imageUri.getPath());
					if (f.exists()) {
						// From level 11 the file is removed through media-store rows that match
						// its path. Older levels delete the file directly.
						if(sdkVersion >= 11)
							deleteMediaFile(getApplicationContext().getContentResolver(), f);
						else
							f.delete();
					}
					// From level 18 the path is rescanned with delete-after-scan set, so any entry
					// the scanner recreates is deleted through its URI.
					if (sdkVersion >= 18)
						scanFile(imageUri.getPath(),true);
					// Below level 18 a whole-storage mount broadcast is sent. Otherwise a scan
					// request for just this file is broadcast.
					if (sdkVersion < 18) {
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));

					} else {
						Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						mediaScannerIntent .setData(Uri.fromFile(new File(imageUri.getPath().toString())));
						ShareActivity2.this.sendBroadcast(mediaScannerIntent);
					}
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}


	/**
	 * Scans one path. The listener deletes the resulting entry when deleteAfterScan is true.
	 * Failures are only printed.
	 */
	private void scanFile(String path, boolean deleteAfterScan) {
		try {
			MediaScannerConnection.scanFile(getApplicationContext(),
					new String[] { path },
					null,new DeleteAfterScanListener(this, deleteAfterScan));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	



	/**
	 * Deletes external media-store rows whose data column equals the file's canonical path. If
	 * none match and the absolute path differs, for example through a symlinked directory, it
	 * tries again with the absolute path.
	 */
	public void deleteMediaFile(ContentResolver contentResolver, File file) {
		String canonicalPath;
		try {
			canonicalPath = file.getCanonicalPath();
		} catch (IOException e) {
			canonicalPath = file.getAbsolutePath();
		}
		final Uri uri = MediaStore.Files.getContentUri("external");
		final int result = contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[] { canonicalPath });
		if (result == 0) {
			final String absolutePath = file.getAbsolutePath();
			if (!absolutePath.equals(canonicalPath)) {
				contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[] { absolutePath });
			}
		}

	}

	// Shows the recommended app icons once the task has finished
	private class ImageLoadTask extends AsyncTask<Void, Integer, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}


		@Override
		protected Void doInBackground(Void... voids) {
			return loadInBackground(voids);
		}

		/**
		 * The background step does no work and returns null.
		 */
		protected Void loadInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void nothing) {
			displayIcons(nothing);
		}

		/**
		 * Runs on the main thread. With a non-empty list, slots 0 to 8 get Picasso-loaded icons
		 * and all three sections become visible. An empty list leaves icons and sections as they
		 * were.
		 */
		protected void displayIcons(Void nothing) {
			super.onPostExecute(nothing);
			if (apps.size() > 0) {
				Picasso.with(ShareActivity2.this).load(apps.get(0).getIconUrl()).into(appIcon0);
				Picasso.with(ShareActivity2.this).load(apps.get(1).getIconUrl()).into(appIcon1);
				Picasso.with(ShareActivity2.this).load(apps.get(2).getIconUrl()).into(appIcon2);
				Picasso.with(ShareActivity2.this).load(apps.get(3).getIconUrl()).into(appIcon3);
				Picasso.with(ShareActivity2.this).load(apps.get(4).getIconUrl()).into(appIcon4);
				Picasso.with(ShareActivity2.this).load(apps.get(5).getIconUrl()).into(appIcon5);
				Picasso.with(ShareActivity2.this).load(apps.get(6).getIconUrl()).into(appIcon6);
				Picasso.with(ShareActivity2.this).load(apps.get(7).getIconUrl()).into(appIcon7);
				Picasso.with(ShareActivity2.this).load(apps.get(8).getIconUrl()).into(appIcon8);
				section1Layout.setVisibility(View.VISIBLE);
				section2Layout.setVisibility(View.VISIBLE);
				section3Layout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Stores the container layout and a layout inflater in fields. onCreate calls it after wiring
	 * the buttons.
	 */
	void initLayout(){
		containerLayout   =(LinearLayout)findViewById(R.id.container);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	LayoutInflater inflater;

	/**
	 * Starts an asynchronous media scan of the image's real path, and StoreScannedUriListener
	 * later fills scannedUri. Right after this returns, scannedUri can still be null.
	 */
	public void scanImage() {
		if (imageUri != null) {
			final File file = new File(getRealPath(imageUri));
			MediaScannerConnection.scanFile(context,
					new String[]{file.toString()},
					null,
					new StoreScannedUriListener(this));
		}
	}
}
