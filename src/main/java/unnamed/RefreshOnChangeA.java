/*
 * On any change, refreshes the canvas view through the static refreshView helper, then invalidates
 * it; the value is not read.
 */
package unnamed;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class RefreshOnChangeA implements IndexSelector.OnChangeListener {
    final BeautyActivity activity;

    public RefreshOnChangeA(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    public void onChange(int value)
    {
        BeautyActivity.CanvasView.refreshView(activity.canvasView);
        activity.canvasView.invalidate();
    }
}
