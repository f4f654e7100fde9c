package unnamed;

import android.os.AsyncTask;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class BlushIndexChangeHandler implements IndexSelector.OnIndexSelectedListener {
    final BeautyActivity activity;

    public BlushIndexChangeHandler(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    /**
     * The index is stored even during detection. Paths are built with argument 1 on first use. The
     * second check reads hasMakeupPaths after that, so the task starts in the same call only if
     * the flag is set by then.
     */
    public void onIndexSelected(int index)
    {
        activity.blushIndex = index;
        if ((!activity.faceDetecting) && (!activity.canvasView.hasMakeupPaths))
        {
            activity.canvasView.buildMakeupPaths(1);
        }
        if ((!activity.faceDetecting) && (activity.canvasView.hasMakeupPaths)) {
            activity.new MakeupPathTask(activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
