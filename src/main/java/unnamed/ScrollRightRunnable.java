/*
 * Runnable that scrolls the given HorizontalScrollView to its right end.
 */
package unnamed;

import android.widget.HorizontalScrollView;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class ScrollRightRunnable implements Runnable {
		final CollageActivity owner;
		final HorizontalScrollView scrollView;
		
	    public ScrollRightRunnable(CollageActivity activity,HorizontalScrollView scrollView) {
			this.owner = activity;
			this.scrollView = scrollView;
		}

		@Override
		public void run() {
	        // The target is the child's full measured width, which HorizontalScrollView clamps to
	        // the furthest reachable offset; a child at index 0 must exist.
	        this.scrollView.scrollTo(this.scrollView.getChildAt(0).getMeasuredWidth(), 0);
	    }
	}
