/*
 * Forwards any click to the activity's save action. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final ShareActivity2 activity;
	SaveClickListener(ShareActivity2 activity){
		this.activity = activity;
	}
    
	@Override
    public void onClick(View v) {
		activity.saveImage();
    }
}
