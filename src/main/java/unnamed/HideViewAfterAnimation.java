/*
 * Animator listener that makes the given view INVISIBLE when the animation ends, so it keeps its
 * layout space. Animator also calls onAnimationEnd after a cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class HideViewAfterAnimation extends AnimatorListenerAdapter {
    final BeautyActivity activity;
    final View view;

    public HideViewAfterAnimation(BeautyActivity beautyActivity, View view) {
        activity = beautyActivity;
        this.view = view;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.INVISIBLE);
    }
}
