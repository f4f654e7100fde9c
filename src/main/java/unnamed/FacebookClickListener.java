/*
 * Forwards any click to the activity's Facebook share action. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

class FacebookClickListener implements View.OnClickListener {
	final ShareActivity2 activity;
	FacebookClickListener(ShareActivity2 activity){
		this.activity = activity;
	}
    
	@Override
    public void onClick(View v) {
		activity.shareToFacebook();
    }
}
