/*
 * Forwards any click to the activity's Instagram share action. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

class InstagramClickListener implements View.OnClickListener {
	final ShareActivity2 activity;
	InstagramClickListener(ShareActivity2 activity){
		this.activity = activity;
	}
    
	@Override
    public void onClick(View v) {
		activity.shareToInstagram();
    }
}
