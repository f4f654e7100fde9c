/*
 * Runnable that sets the given StartActivity's clickBlocked field back to false each time it runs.
 */
package unnamed;

import app.alert.bueatymackup.activity.StartActivity;

public class ResetFlagRunnable implements Runnable {
    final StartActivity owner;

    public ResetFlagRunnable(StartActivity startActivity) {
        this.owner = startActivity;
    }

    @Override
    public void run() {
        this.owner.clickBlocked = false;
    }
}
