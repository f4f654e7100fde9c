/*
 * On any change, refreshes the canvas view through the static refreshView helper, then invalidates
 * it; the value is not read.
 */
package unnamed;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class RefreshOnChangeD implements IndexSelector.OnChangeListener {
    final BeautyActivity activity;

    public RefreshOnChangeD(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    public void onChange(int value)
    {
        BeautyActivity.CanvasView.refreshView(activity.canvasView);
        activity.canvasView.invalidate();
    }
}
