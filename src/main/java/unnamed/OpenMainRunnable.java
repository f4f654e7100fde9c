/*
 * Deferred action that asks the StartupActivity owning the given LoadTask to open MainActivity and
 * finish.
 */
package unnamed;

class OpenMainRunnable implements Runnable {
    final StartupActivity.LoadTask task;

    OpenMainRunnable(StartupActivity.LoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.startupActivity.openMainActivity();
    }
}
