/*
 * Advances the owner canvas's transform animation by one or more steps each time it runs, and
 * reposts itself until currentStep reaches totalSteps. All of its state lives on the canvas
 * (currentStep, lastFrameTime, currentTransform, animating). Each run reads those fields and
 * writes them back for the next run.
 */
package unnamed;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class CollageAnimationTicker implements Runnable {
        final CollageActivity.CollageCanvas owner;

        public CollageAnimationTicker(CollageActivity.CollageCanvas owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            boolean keepRunning = true;
            // Elapsed milliseconds since the last frame are divided by frameDuration, so late
            // frames skip steps. For example, 50 ms with frameDuration 16 advances 3 steps, and
            // anything under one duration still advances 1.
            int dt = (int) ((System.nanoTime() - this.owner.lastFrameTime) / 1000000.0f);
            int framesToSkip = dt / this.owner.frameDuration;
            if (framesToSkip <= 0) {
                framesToSkip = 1;
            }
            // The first run always advances exactly one step, however long ago lastFrameTime was
            // set.
            if (this.owner.currentStep == 0) {
                this.owner.currentStep = this.owner.currentStep + 1;
            } else {
                this.owner.currentStep += framesToSkip;
            }
            CollageActivity.CollageCanvas.applyTransform(this.owner, 0, this.owner.currentTransform, this.owner.interpolate(this.owner.currentStep), false);
            if (this.owner.currentStep >= this.owner.totalSteps) {
                this.owner.animating = false;
                keepRunning = false;
            }
            if (keepRunning) {
                this.owner.postDelayed(this, this.owner.frameDelay);
            } else {
                // On the last step the transform is set to finalTransform, so the animation ends
                // exactly there whatever the last interpolated value was.
                this.owner.currentTransform.set(this.owner.finalTransform);
            }
            // Only the rounded-out bounds of the group's first item are redrawn, not the whole
            // canvas.
            this.owner.selectionGroups.get(this.owner.currentGroupIndex).items[0].bounds.roundOut(this.owner.dirtyRect);
            this.owner.invalidate(this.owner.dirtyRect);
            this.owner.lastFrameTime = System.nanoTime();
        }
    }
