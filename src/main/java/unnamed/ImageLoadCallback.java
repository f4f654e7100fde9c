/*
 * Feeds ImageLoader2 results into the collage view: each loaded bitmap is set at its slot
 * position, a failed slot is cleared, and completion sets the view's loadState to 0.
 */
package unnamed;

import android.graphics.Bitmap;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class ImageLoadCallback implements ImageLoader2.LoadListener {
		final CollageActivity owner;
		
	    public ImageLoadCallback(CollageActivity activity) {
			this.owner = activity;
		}

		@Override
		public void onBitmapLoaded(int position, Bitmap currentBitmap) {
	        this.owner.collageView.setBitmap(position, currentBitmap);
	    }

		@Override
	    public void onLoadFailed(int position) {
	        this.owner.collageView.clearBitmap(position);
	    }

		@Override
	    public void onComplete() {
	        this.owner.collageView.loadState = 0;
	    }
	}
