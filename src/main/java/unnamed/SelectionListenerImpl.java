/*
 * Raises a selected text or sticker view above its siblings in the given group; the data-selection
 * callback is ignored.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

import app.alert.bueatymackup.canvastext.BaseData;

class SelectionListenerImpl implements CanvasTextView.TextAndStickerViewSelectedListener {
    final TextLibManager owner;
    final ViewGroup group;

    SelectionListenerImpl(TextLibManager manager, ViewGroup viewGroup) {
        this.owner = manager;
        this.group = viewGroup;
    }

    @Override
    public void onSelected(DecorateView view) {
        view.bringToFront();
        // Before KitKat, bringToFront does not relayout on its own, so the parent has to be asked
        // to.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.group.requestLayout();
        }
    }

    @Override
    public void onDataSelected(BaseData stickerData) {
    }
}
