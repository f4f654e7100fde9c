package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Sends the fixed visibility to the controller when an animation starts, and notifies the callback
 * when it ends.
 */
class AnimationCallbackAdapter extends AnimatorListenerAdapter
    {
      final PanelAnimator owner;
      final boolean visible;
      final PanelAnimation.Callback callback;

      AnimationCallbackAdapter(PanelAnimator paramOwner, boolean paramBoolean, PanelAnimation.Callback paramCallback)
      {
        this.owner = paramOwner;
        this.visible = paramBoolean;
        this.callback = paramCallback;
      }
      
      public void onAnimationEnd(Animator paramAnimator)
      {
        // The callback is optional; with null, nothing is told at the end.
        if (this.callback != null) {
          this.callback.onAnimationFinished();
        }
      }
      
      public void onAnimationStart(Animator paramAnimator)
      {
        // The controller is updated at the start, before any frame runs, not after the animation.
        this.owner.controller.update(0, this.visible);
      }
    }
