/*
 * Tells the owning TextEditorFragment when a touch on the watched view ends, by calling
 * handleInputTouch on its inputView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class ActionUpTouchListener implements View.OnTouchListener {
    final TextEditorFragment owner;

    ActionUpTouchListener(TextEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            this.owner.handleInputTouch(this.owner.inputView);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
