/*
 * UI-thread step that dismisses acneDialog on the activity reached through its delay task's
 * listener.
 */
package unnamed;

class DismissAcneDialog implements Runnable {

    final DismissAcneDelayTask owner;

    DismissAcneDialog(DismissAcneDelayTask delayTask)
    {
        owner = delayTask;
    }

    public void run()
    {
        owner.owner.activity.acneDialog.dismiss();
    }
}
