/*
 * UI-thread step that dismisses saveDialog on the activity reached through its delay task's
 * listener.
 */
package unnamed;

class DismissSaveDialog
implements Runnable {
    final DismissSaveDelayTask owner;

    DismissSaveDialog(DismissSaveDelayTask delayTask)
    {
        owner = delayTask;
    }
    public void run()
    {
        owner.owner.activity.saveDialog.dismiss();
    }
}
