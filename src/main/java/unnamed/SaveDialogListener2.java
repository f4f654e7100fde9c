/*
 * Starts a new SaveImageTask of the collage activity on any dialog button, with a null constructor
 * argument and execute argument 4.
 */
package unnamed;

import android.content.DialogInterface;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class SaveDialogListener2 implements DialogInterface.OnClickListener {
		final CollageActivity owner;
		
	    public SaveDialogListener2(CollageActivity activity) {
			this.owner = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			owner.new SaveImageTask(null).execute(4);
	    }
	}
