/*
 * Ease-out quintic curve computed as (t−1)^5 + 1, so 0.5 maps to 0.96875 and 1 maps to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        input = input - 1;
        return input * input * input * input * input + 1;
    }
}
