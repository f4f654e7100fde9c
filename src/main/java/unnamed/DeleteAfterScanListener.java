/*
 * Removes the media-store entry at the scanned URI when the scan finishes and deletion was
 * requested.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

class DeleteAfterScanListener implements MediaScannerConnection.OnScanCompletedListener { 
	final ShareActivity2 activity;
	final boolean deleteAfterScan;

	DeleteAfterScanListener(ShareActivity2 activity, boolean deleteAfterScan) {
		this.activity = activity;
		this.deleteAfterScan = deleteAfterScan;
	}

	@Override
	public void onScanCompleted(final String path, final Uri uri) {
		// A null URI means the scan did not add a media entry, so there is nothing to delete.
		if (deleteAfterScan && uri != null) {
			activity.getApplicationContext().getContentResolver().delete(uri, null, null);
		}
	}
}
