/*
 * Ease-in curve that returns the input raised to the fifth power, so 0.5 gives 0.03125.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseInQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input * input * input * input * input;
    }
}
