/*
 * Stores the content URI returned by the media scanner on the activity, after printing it to
 * standard output.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

class StoreScannedUriListener implements MediaScannerConnection.OnScanCompletedListener {
	final ShareActivity2 activity;
	
	StoreScannedUriListener(ShareActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onScanCompleted(final String path, final Uri uri) {
		System.out.println("------------------------------->"+uri);
		// A failed scan stores null, so the Instagram share falls back to imageUri.
		activity.scannedUri = uri;
	}
}
