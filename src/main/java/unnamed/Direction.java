/*
 * Maps each side to the relative Gravity constant, which follows the layout direction.
 */
package unnamed;

import android.view.Gravity;

/**
 * The side a dialog list row is aligned to.
 */
enum Direction {
    START, END;

    int getGravity() {
        return this == START ? Gravity.START : Gravity.END;
    }
}
