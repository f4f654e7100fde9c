package unnamed;

import android.view.MotionEvent;
import android.view.View;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class PressPreviewTouchListener implements View.OnTouchListener {
    final BeautyActivity activity;

    public PressPreviewTouchListener(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    /**
     * ACTION_DOWN (0) sets the pressed state and matrixReady; ACTION_UP (1) and ACTION_CANCEL (3)
     * clear both. Returning true consumes DOWN, which is needed for UP to arrive here.
     */
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (paramMotionEvent.getAction() == 0) {
            paramView.setPressed(true);
            activity.canvasView.matrixReady = true;
            activity.canvasView.invalidate();
        } else if (paramMotionEvent.getAction() == 1 || paramMotionEvent.getAction() == 3) {
            paramView.setPressed(false);
            activity.canvasView.matrixReady = false;

            // The refresh is skipped while a filter is in effect; the redraw below still happens.
            if (!activity.effectFragment.getParameter().isActive()) {
                BeautyActivity.CanvasView.refreshView(activity.canvasView);
            }
            activity.canvasView.invalidate();
        }
        return true;
    }
}
