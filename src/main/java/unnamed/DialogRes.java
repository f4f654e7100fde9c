/*
 * Groups the two row view ids so row code can name them as DialogRes.id.title and
 * DialogRes.id.control.
 */
package unnamed;

import app.alert.bueatymackup.R;

/**
 * The views of a dialog list row: its text and its check or radio control.
 */
final class DialogRes {
    static final class id {
        static final int title = R.id.title;
        static final int control = R.id.control;
    }
}
