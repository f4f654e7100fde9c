package unnamed;

import android.content.DialogInterface;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
		final CollageActivity owner;
		
	    public ExitDialogListener(CollageActivity activity2) {
			this.owner = activity2;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
	        // Any button finishes the owner's activity.
	        this.owner.activity.finish();
	    }
	}
