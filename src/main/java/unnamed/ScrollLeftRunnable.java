/*
 * Runnable that moves the given horizontal scroll view to its leftmost position with
 * fullScroll(FOCUS_LEFT).
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class ScrollLeftRunnable implements Runnable {
		final CollageActivity owner;
		final HorizontalScrollView scrollView;
		
	    public ScrollLeftRunnable(CollageActivity activity,HorizontalScrollView scrollView) {
			this.owner = activity;
			this.scrollView = scrollView;
		}

		@Override
		public void run() {
	    	this.scrollView.fullScroll(View.FOCUS_LEFT);
	    }
	}
