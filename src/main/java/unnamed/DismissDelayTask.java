/*
 * Background runnable that sleeps 250 ms, then posts a DismissProgressDialog to the UI thread to
 * close autoDialog; an interrupt skips the dismissal.
 */
package unnamed;

class DismissDelayTask implements Runnable {

    final SeekBarListener owner;

    DismissDelayTask(SeekBarListener seekBarListener)
    {
        this.owner = seekBarListener;
    }
    public void run()
    {
        try
        {
            Thread.sleep(250L);
            owner.activity.runOnUiThread(new DismissProgressDialog(this));
            return;
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
