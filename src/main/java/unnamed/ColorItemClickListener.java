/*
 * Sets the text's background colour from the tapped grid cell, whose item must be an Integer
 * colour.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class ColorItemClickListener implements AdapterView.OnItemClickListener {
    final TextEditorFragment owner;

    ColorItemClickListener(TextEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        this.owner.textData.setBackgroundColor(((Integer) this.owner.backgroundColorGrid.getItemAtPosition(i)).intValue());
        // Reading the colour back from textData keeps the preview equal to what the data stores.
        this.owner.previewText.setBackgroundColor(this.owner.textData.getBackgroundColor());
    }
}
