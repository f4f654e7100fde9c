/*
 * Background runnable that sleeps 250 ms, then posts a DismissSaveDialog to the UI thread to close
 * saveDialog; an interrupt skips the dismissal.
 */
package unnamed;

class DismissSaveDelayTask
implements Runnable {

    final SeekBarListener owner;

    DismissSaveDelayTask(SeekBarListener seekBarListener)
    {
        owner = seekBarListener;
    }

    public void run()
    {
        try
        {
            Thread.sleep(250L);
            owner.activity.runOnUiThread(new DismissSaveDialog(this));
            return;
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
