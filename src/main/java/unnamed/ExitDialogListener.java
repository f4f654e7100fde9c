/*
 * Finishes the activity held in the collage activity's activity field on any dialog button,
 * without checking which one was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
		final CollageActivity owner;
		
	    public ExitDialogListener(CollageActivity activity) {
			this.owner = activity;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int which) {
	        this.owner.activity.finish();
	    }
	}
