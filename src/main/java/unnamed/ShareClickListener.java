/*
 * Forwards any click to the activity's generic share chooser. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final ShareActivity2 activity;

	ShareClickListener(ShareActivity2 activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		activity.shareGeneric();
	}

}
