/*
 * Background runnable that sleeps 250 ms, then posts a DismissAcneDialog to the UI thread to close
 * acneDialog; an interrupt skips the dismissal.
 */
package unnamed;

class DismissAcneDelayTask
implements Runnable {

    final SeekBarListener owner;

    DismissAcneDelayTask(SeekBarListener seekBarListener)
    {
        owner = seekBarListener;
    }

    public void run()
    {
        try
        {
            Thread.sleep(250L);
            owner.activity.runOnUiThread(new DismissAcneDialog(this));
            return;
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
