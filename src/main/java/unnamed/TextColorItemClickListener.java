/*
 * Applies the tapped grid colour to the text data and shows on the preview whatever colour
 * applyTextColor returns, not the raw grid value.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class TextColorItemClickListener implements AdapterView.OnItemClickListener {
    final TextEditorFragment owner;

    TextColorItemClickListener(TextEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        this.owner.previewText.setTextColor(this.owner.textData.applyTextColor(((Integer) this.owner.textColorGrid.getItemAtPosition(i)).intValue()));
    }
}
