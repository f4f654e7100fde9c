package unnamed;

import android.os.AsyncTask;
import android.widget.CompoundButton;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final BeautyActivity activity;

    public CheckedChangeListener(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    /**
     * Reads the switch itself, not isChecked. Both states differ only in label and
     * beautyEnabled. Outside detection the lip task reruns either way, so the new flag takes
     * effect; paths are built first if missing.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.autoSwitch.isChecked()) {
            activity.switchLabel.setText(2131165641);
            activity.beautyEnabled = true;
            if (!activity.faceDetecting) {
                if (!activity.canvasView.hasLipPath) {
                    activity.canvasView.initLipPath();
                }
                activity.new LipTask(activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            activity.switchLabel.setText(2131165640);
            activity.beautyEnabled = false;
            if (!activity.faceDetecting) {
                if (!activity.canvasView.hasLipPath) {
                    activity.canvasView.initLipPath();
                }
                activity.new LipTask(activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }
}
