/*
 * Stores the chosen eye colour index on the activity even during face detection. Outside detection
 * it builds the eye colour mask when hasEyeColor is false and starts an EyeColorTask on the thread
 * pool.
 */
package unnamed;

import android.os.AsyncTask;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class EyeColorIndexChangeHandler implements IndexSelector.OnIndexSelectedListener {
    final BeautyActivity activity;

    public EyeColorIndexChangeHandler(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    public void onIndexSelected(int index) {
        activity.eyeColorIndex = index;
        if ((!activity.faceDetecting) && (!activity.canvasView.hasEyeColor)) {
            activity.canvasView.initEyeColorMask();
        }
        // The flag is read again after initEyeColorMask, so a newly built mask starts the task in
        // the same call.
        if ((!activity.faceDetecting) && (activity.canvasView.hasEyeColor)) {
            activity.new EyeColorTask(activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
