/*
 * Gets the selection listener from a new TextLibManager on each call, so stickers and texts on a
 * group share the same selection handling.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * What stickers share with texts on the picture.
 */
public class StickerLibHelper {
    public static CanvasTextView.TextAndStickerViewSelectedListener createSelectionListener(ViewGroup group) {
        return new TextLibManager().createSelectionListener(group);
    }
}
