/*
 * Dialog click handler with an empty body, so a click has no effect beyond what the dialog does
 * itself.
 */
package unnamed;

import android.content.DialogInterface;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
		final CollageActivity owner;
		
	    public CancelDialogListener(CollageActivity activity) {
			this.owner = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
	    }
	}
