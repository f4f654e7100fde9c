/*
 * Applies the collage filter on any dialog button, using the collage view's filterParameters and
 * the activity's filterIndex through the static CollageCanvas.applyFilter.
 */
package unnamed;

import android.content.DialogInterface;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class ApplyFilterDialogListener implements DialogInterface.OnClickListener {
		final CollageActivity owner;
		
	    public ApplyFilterDialogListener(CollageActivity activity) {
			this.owner = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			CollageActivity.CollageCanvas.applyFilter(owner.collageView, owner.collageView.filterParameters, owner.filterIndex, owner.filterIndex);
		}
	}
