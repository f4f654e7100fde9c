package unnamed;

import android.content.DialogInterface;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class ConfirmExitListener implements DialogInterface.OnClickListener {
    final BeautyActivity activity;

    public ConfirmExitListener(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    /**
     * Finishes the activity field of BeautyActivity first. show() runs only when isAdLoaded() returns true.
     */
    public void onClick(DialogInterface dialog, int which) {
        activity.activity.finish();
        if (BeautyActivity.getInterstitialAd(activity).isAdLoaded()) {
            BeautyActivity.getInterstitialAd(activity).show();
        }
    }
}
