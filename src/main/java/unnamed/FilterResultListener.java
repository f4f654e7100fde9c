/*
 * Receives the filter fragment's result for the collage. On apply, the filtered bitmap and its
 * Parameter go to the collage view, the view is redrawn and the filter fragment is hidden. On
 * cancel, the fragment is hidden through setFilterFragmentVisible(false) and the view is redrawn
 * unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import app.alert.bueatymackup.collagelib.CollageActivity;

import com.elvalia.lyrebirdlibrary.Parameter;

public class FilterResultListener implements FilterFragment.FilterListener {
	final CollageActivity owner;
	
	public FilterResultListener(CollageActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onFilterApplied(Bitmap bitmap, Parameter parameter) {
	    CollageActivity.CollageCanvas.setSelectedBitmap(this.owner.collageView, bitmap);
	    this.owner.collageView.setParameter(parameter);
	    this.owner.collageView.postInvalidate();
	    this.owner.getSupportFragmentManager().beginTransaction().hide(this.owner.filterFragment).commit();
	    this.owner.collageView.postInvalidate();
	 }

	@Override
    public void onFilterCancelled() {
    	this.owner.setFilterFragmentVisible(false);
        this.owner.collageView.postInvalidate();
    }
}
