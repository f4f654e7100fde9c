package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class HideViewAfterAnimation extends AnimatorListenerAdapter {
    final BeautyActivity activity;
    final View view;

    public HideViewAfterAnimation(BeautyActivity beautyActivity, View paramView) {
        activity = beautyActivity;
        view = paramView;
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike GONE.
     */
    public void onAnimationEnd(Animator paramAnimator) {
        super.onAnimationEnd(paramAnimator);
        view.setVisibility(View.INVISIBLE);
    }
}
