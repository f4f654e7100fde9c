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
     * ACTION_DOWN sets the pressed state and matrixReady; ACTION_UP and ACTION_CANCEL clear both.
     * Returning true consumes DOWN, which is needed for UP to arrive here.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
            activity.canvasView.matrixReady = true;
            activity.canvasView.invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setPressed(false);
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
