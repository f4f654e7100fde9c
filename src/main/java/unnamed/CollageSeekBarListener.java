/*
 * Routes each collage seek bar to the collage view by the bar's id. Border width, corner radius,
 * padding and rotation follow the bar live in onProgressChanged, while the two filter bars act
 * only when the user lets go. The filter bars share one value: releasing either copies its
 * progress to the other and sets a blur radius derived from it. Each branch checks collageView for
 * null first.
 */
package unnamed;

import android.widget.SeekBar;

import app.alert.bueatymackup.collagelib.CollageActivity;
import app.alert.bueatymackup.R;

public class CollageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final CollageActivity owner;
	
	public CollageSeekBarListener(CollageActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
        int id = seekBar.getId();
        if (id == R.id.filterSeekBar || id == R.id.filterSeekBar2) {
            int progress = seekBar.getProgress();
            // Map the progress to a value between 0 and 25
        	float radius = progress / 4.0f;
            // Example: progress 60 gives 15.0, while 101 gives 25.25 and is capped at 25.
            if (radius > 25.0f) {
                radius = 25.0f;
            }
            if (radius < 0.0f) {
                radius = 0.0f;
            }
            // secondBar is passed on to setBlur.
            boolean secondBar = id == R.id.filterSeekBar2;
            // Keep the other seek bar in sync
            if (secondBar) {
                // setProgress fires onProgressChanged for the other bar, which no branch there
                // handles, and not onStopTrackingTouch, so syncing does not loop back.
                if (this.owner.filterSeekBar != null) {
                    this.owner.filterSeekBar.setProgress(progress);
                }
            } else if (this.owner.filterSeekBar2 != null) {
                this.owner.filterSeekBar2.setProgress(progress);
            }
            if (this.owner.collageView != null) {
                // The cast drops the fraction, so progress 62 (15.5) becomes 15.
                this.owner.collageView.setBlur((int) radius, secondBar);
            }
        }
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean isUserInteraction) {
        int id = seekBar.getId();
        if (id == R.id.borderWidthSeekBar) {
            if (this.owner.collageView != null) {
                CollageActivity.CollageCanvas.setBorderWidth(this.owner.collageView, progress);
            }
        } else if (id == R.id.cornerSeekBar) {
            if (this.owner.collageView != null) {
                // The corner setter is handed the view's current borderWidth, and the padding
                // setter also its cornerRadius, so those settings are kept.
                CollageActivity.CollageCanvas.setCornerRadius(this.owner.collageView, this.owner.collageView.borderWidth, progress);
            }
        } else if (id == R.id.paddingSeekBar) {
            if (this.owner.collageView != null) {
                CollageActivity.CollageCanvas.setCollagePadding(this.owner.collageView, this.owner.collageView.borderWidth, this.owner.collageView.cornerRadius, progress, false);
            }
        } else if (id != R.id.filterSeekBar && id == R.id.rotateSeekBar && this.owner.collageView != null) {
            // Progress 0 gives rotateLevel 1; the invalidate redraws with the new level.
            this.owner.collageView.rotateLevel = progress + 1;
            this.owner.collageView.invalidate();
        }
	}
}
