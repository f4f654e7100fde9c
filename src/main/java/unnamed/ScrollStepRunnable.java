/*
 * Moves the canvas view's displayMatrix by dx, dy in scrollSteps equal slices, one per run. Each
 * run counts a step, translates by one slice and reposts itself after frameDelay until scrollStep
 * reaches scrollSteps.
 */
package unnamed;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class ScrollStepRunnable implements Runnable {
    final BeautyActivity.CanvasView scroller;
    final float dx;
    final float dy;
    public ScrollStepRunnable(BeautyActivity.CanvasView scroller, float dx, float dy) {
        this.scroller = scroller;
        this.dx = dx;
        this.dy = dy;
    }

    public void run() {
        boolean keepScrolling = true;
        this.scroller.scrollStep++;
        this.scroller.displayMatrix.postTranslate(this.dx / this.scroller.scrollSteps,
                this.dy / this.scroller.scrollSteps);
        // Example: with scrollSteps 10 and dx 50, each run moves 5; the tenth run clears scrolling
        // and stops reposting.
        if (this.scroller.scrollStep >= this.scroller.scrollSteps) {
            keepScrolling = false;
            this.scroller.scrolling = false;
        }
        // keep stepping until all scroll steps are done
        if (keepScrolling) {
            this.scroller.postDelayed(this, this.scroller.frameDelay);
        }
        // Every run, the last included, requests a redraw.
        this.scroller.postInvalidate();
    }
}
