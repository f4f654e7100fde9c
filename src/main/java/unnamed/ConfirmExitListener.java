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
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        activity.activity.finish();
        if (BeautyActivity.getInterstitialAd(activity).isAdLoaded()) {
            BeautyActivity.getInterstitialAd(activity).show();
        }
    }
}
