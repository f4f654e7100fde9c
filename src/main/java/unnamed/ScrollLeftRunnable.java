package unnamed;

import android.widget.HorizontalScrollView;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class ScrollLeftRunnable implements Runnable {
		final CollageActivity owner;
		final HorizontalScrollView scrollView;
		
	    public ScrollLeftRunnable(CollageActivity activity,HorizontalScrollView cpvFrameScroll) {
			this.owner = activity;
			this.scrollView = cpvFrameScroll;
		}

		@Override
		public void run() {
	    	// 17 is View.FOCUS_LEFT, so the view scrolls to its start.
	    	this.scrollView.fullScroll(17);
	    }
	}
