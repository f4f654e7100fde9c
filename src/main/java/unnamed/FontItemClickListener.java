/*
 * Applies the tapped font to the preview and the stored text data; the position indexes
 * FontList.fontPaths, so the grid must follow that array's order.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final TextEditorFragment owner;

    FontItemClickListener(TextEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Typeface tfFont = FontCache.getTypeface(this.owner.context, FontList.fontPaths[i]);
        // A null typeface only skips the preview; the font path is still stored in textData.
        if (tfFont != null) {
            this.owner.previewText.setTypeface(tfFont);
        }
        this.owner.textData.setFont(FontList.fontPaths[i], this.owner.context);
    }
}
