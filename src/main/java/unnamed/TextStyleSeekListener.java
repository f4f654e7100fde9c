/*
 * Updates text transparency live from two seek bars: shadowSeekBar sets the text paint's alpha and
 * alphaSeekBar the background alpha, each copied to the preview. Progress outside 0 to 255 is
 * ignored.
 */
package unnamed;

import android.widget.SeekBar;
import app.alert.bueatymackup.R;

class TextStyleSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TextEditorFragment owner;

    TextStyleSeekListener(TextEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.shadowSeekBar) {
            if (progress >= 0 && progress <= 255) {
                this.owner.textData.textPaint.setAlpha(progress);
                // getColor includes the alpha just set, so the preview shows the new transparency.
                this.owner.previewText.setTextColor(this.owner.textData.textPaint.getColor());
            }
        } else if (id == R.id.alphaSeekBar && progress >= 0 && progress <= 255) {
            this.owner.textData.setBackgroundAlpha(progress);
            this.owner.previewText.setBackgroundColor(this.owner.textData.getBackgroundColor());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
