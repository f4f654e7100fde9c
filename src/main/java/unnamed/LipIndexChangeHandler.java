/*
 * Stores the chosen lip index on the activity even during face detection. Outside detection it
 * builds the lip path when hasLipPath is false and starts a LipTask on the thread pool.
 */
package unnamed;

import android.os.AsyncTask;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class LipIndexChangeHandler implements IndexSelector.OnIndexSelectedListener {
    final BeautyActivity activity;

    public LipIndexChangeHandler(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    public void onIndexSelected(int index)
    {
        activity.lipIndex = index;
        if ((!activity.faceDetecting) && (!activity.canvasView.hasLipPath)) {
            activity.canvasView.initLipPath();
        }
        // hasLipPath is read again after initLipPath, so a newly built path starts the task in the
        // same call.
        if ((!activity.faceDetecting) && (activity.canvasView.hasLipPath)) {
            activity.new LipTask(activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
