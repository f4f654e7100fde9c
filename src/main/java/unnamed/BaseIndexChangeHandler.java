package unnamed;

import android.os.AsyncTask;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class BaseIndexChangeHandler implements IndexSelector.OnIndexSelectedListener {
    final BeautyActivity activity;

    public BaseIndexChangeHandler(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    /**
     * The index is stored even during detection. Overlay paths are built on first use. The second
     * check reads hasOverlayPaths afterwards, so the task starts in the same call only if it is
     * set by then.
     */
    public void onIndexSelected(int index)
    {
        activity.baseIndex = index;
        if ((!activity.faceDetecting) && (!activity.canvasView.hasOverlayPaths)) {
            activity.canvasView.initOverlayPaths();
        }
        if ((!activity.faceDetecting) && (activity.canvasView.hasOverlayPaths)) {
            activity.new OverlayTask(activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
