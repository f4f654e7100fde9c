package unnamed;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class ScrollStepRunnable implements Runnable {
    final BeautyActivity.CanvasView scroller;
    final float dx;
    final float dy;
    public ScrollStepRunnable(BeautyActivity.CanvasView paramCanvasView, float paramFloat1, float paramFloat2) {
        this.scroller = paramCanvasView;
        this.dx = paramFloat1;
        this.dy = paramFloat2;
    }

    /**
     * Each call moves dx/scrollSteps and dy/scrollSteps. With dx 100 and 10 steps, that is 10 per
     * frame. Starting from scrollStep 0, exactly scrollSteps moves add up to the full offset.
     */
    public void run() {
        boolean bool = true;
        this.scroller.scrollStep++;
        this.scroller.displayMatrix.postTranslate(this.dx / this.scroller.scrollSteps,
                this.dy / this.scroller.scrollSteps);
        // The last step clears scrolling and stops reposting.
        if (this.scroller.scrollStep >= this.scroller.scrollSteps) {
            bool = false;
            this.scroller.scrolling = false;
        }
        // keep stepping until all scroll steps are done
        if (bool) {
            // Reposts itself frameDelay later on the view's queue.
            this.scroller.postDelayed(this, this.scroller.frameDelay);
        }
        this.scroller.postInvalidate();
    }
}
