package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the button when the animation starts and hides it when the animation ends, unless the
 * animation was canceled.
 */
class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    final FabAnimationController owner;
    private boolean canceled;
    final boolean show;
    final VisibilityHelper.Listener listener;

    VisibilityAnimatorListener(FabAnimationController owner, boolean show, VisibilityHelper.Listener listener) {
        this.owner = owner;
        this.show = show;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.owner.animating = true;
        // Reset on every start, so a restarted animation is not still treated as canceled from an
        // earlier run.
        canceled = false;
        this.owner.button.applyVisibility(View.VISIBLE, show);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.owner.animating = false;
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.animating = false;
        // A canceled animation leaves the button visible and never reports onHidden.
        if (!canceled) {
            this.owner.button.applyVisibility(View.GONE, show);
            if (listener != null) {
                listener.onHidden();
            }
        }
    }
}
