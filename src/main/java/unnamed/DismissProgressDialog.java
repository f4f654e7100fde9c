/*
 * UI-thread step that dismisses autoDialog on the activity reached through its delay task's
 * listener.
 */
package unnamed;

class DismissProgressDialog
implements Runnable {

    final DismissDelayTask owner;

    DismissProgressDialog(DismissDelayTask delayTask)
    {
        owner = delayTask;
    }


    public void run()
    {
        owner.owner.activity.autoDialog.dismiss();
    }
}
