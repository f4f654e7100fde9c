/*
 * Gives a compound button's check mark one tint colour for every state, through the
 * support-library compat helper.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.support.v4.widget.CompoundButtonCompat;
import android.widget.CompoundButton;

final class TintUtils {
    static void applyTint(CompoundButton button, int color) {
        CompoundButtonCompat.setButtonTintList(button, ColorStateList.valueOf(color));
    }
}
