/*
 * Passes each colour picked through the colour picker adapter straight to the collage view's
 * setCollageColor.
 */
package unnamed;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class CollageIndexListener implements ColorPickerAdapter.OnColorSelectedListener {
		final CollageActivity owner;
		
	    public CollageIndexListener(CollageActivity activity) {
			this.owner = activity;
		}

		@Override
		public void onColorSelected(int c) {
	        this.owner.collageView.setCollageColor(c);
	    }
	}
