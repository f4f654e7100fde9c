/*
 * Applies the activity's seek bars to the current makeup mode. onProgressChanged records the
 * value, into landmarkProgress in LANDMARK mode or progressValue otherwise, and for case 1 resizes
 * the brush live; onStopTrackingTouch does the real work once per release. ModeMap.indexByMode
 * turns currentMode's ordinal into a case number: most cases need faceFound, copy progressValue
 * into canvasView.intensity, build geometry on first use and start a mode-specific AsyncTask on
 * the thread pool. Cases 2, 4 and 6 instead redraw on the calling thread behind a dialog that a
 * delay thread closes 250 ms later, or set a pending flag while an earlier run is busy.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.SeekBar;
import android.widget.Toast;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener
    {
      final BeautyActivity activity;
      /**
       * Last progress seen outside LANDMARK mode; the release handler copies it into
       * canvasView.intensity.
       */
      int progressValue;
      /**
       * Last progress seen in LANDMARK mode; only the brush-size formula reads it.
       */
      int landmarkProgress;
      
      public SeekBarListener(BeautyActivity activity)
      {
        this.activity = activity;
      }
      
      /**
       * Runs on every change, whether fromUser or not; it records the value and starts no task.
       */
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
      {
        // landmark mode keeps its own progress value
        if (this.activity.currentMode.equals(BeautyActivity.MakeupMode.LANDMARK)) {
          this.landmarkProgress = progress;
        } else {
          this.progressValue = progress;
        }
        // indexByMode maps currentMode's ordinal to a case number; only case 1 acts here, and it
        // reads landmarkProgress, which changes only while currentMode is LANDMARK.
        switch (BeautyActivity.ModeMap.indexByMode[this.activity.currentMode.ordinal()])
        {
        default: 
          return;
        case 1: 
          // Brush size is eyeRectA's height times 1 + landmarkProgress/25, a float division:
          // height 40 with progress 50 gives 40 × 3 = 120, while progress 0 keeps 40.
          this.activity.canvasView.brushSize = ((int)(this.activity.canvasView.eyeRectA.height() * (1.0F + this.landmarkProgress / 25.0F)));
          this.activity.canvasView.invalidate();
          return;
        }
      }
      
      /**
       * Nothing happens when a drag starts.
       */
      public void onStartTrackingTouch(SeekBar seekBar) {}
      
      /**
       * Runs once when the finger lifts, on the UI thread, so every effect below is applied per
       * release rather than per step.
       */
      public void onStopTrackingTouch(SeekBar seekBar)
      {
        // With detection still running and a face already found, the three bars reset to 0 and the
        // wait dialog shows before any effect starts; if no face is found yet, the switch still
        // runs.
        if ((this.activity.faceDetecting) && (this.activity.faceFound))
        {
          this.activity.firstSeekBar.setProgress(0);
          this.activity.secondSeekBar.setProgress(0);
          this.activity.thirdSeekBar.setProgress(0);
          this.activity.waitDialog.show();
          return;
        }
        Toast toast;
        // Case 3 and numbers with no case return without effect.
        switch (BeautyActivity.ModeMap.indexByMode[this.activity.currentMode.ordinal()])
        {
          case 3: 
          default: 
            return;
          case 1: 
            // Case 1 repeats the brush formula; in EYECOLOR submode it rebuilds the eye colour
            // mask on every release, unlike case 13, which builds it only when hasEyeColor is
            // false.
            if (this.activity.faceFound)
            {
              this.activity.canvasView.brushSize = ((int)(this.activity.canvasView.eyeRectA.height() * (1.0F + this.landmarkProgress / 25.0F)));
              if (this.activity.subMode.equals(BeautyActivity.MakeupMode.EYECOLOR))
              {
                this.activity.canvasView.initEyeColorMask();
                this.activity.new EyeColorTask(this.activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              }
              return;
            }
            // Same as every no-face branch: a long toast, centred, with offsets half the toast's
            // own.
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
          case 2: 
            if (!this.activity.faceFound)
            {
              toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
              toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
              toast.show();
              return;
            }
            // Intensity is stored before the busy check, so even when only autoPending is set the
            // canvas already holds the newest value.
            this.activity.canvasView.intensity = this.progressValue;
            // While autoRunning, only the pending flag is set and the dialog shown; no dismissal
            // thread starts here.
            if (this.activity.autoRunning)
            {
              this.activity.autoPending = true;
              this.activity.autoDialog.show();
              return;
            }
            // The dismissal is posted back to the UI thread after 250 ms, so it cannot run until
            // this method, including the redraws below, has returned.
            BeautyActivity.CanvasView.loadAutoBitmaps(this.activity.canvasView);
            this.activity.autoDialog.show();
            new Thread(new DismissDelayTask(this)).start();
            // startIntroAnimation runs only while introShown is false; setting the flag right
            // after keeps later releases from repeating it.
            if (!this.activity.introShown)
            {
              BeautyActivity.startIntroAnimation(this.activity);
              this.activity.introShown = true;
            }
            BeautyActivity.CanvasView.redrawAutoSkin(this.activity.canvasView);
            BeautyActivity.CanvasView.refreshView(this.activity.canvasView);
            this.activity.canvasView.invalidate();
            return;
          case 4: 
            // Case 4 follows case 2's pattern with smoothRunning, smoothPending, the skin bitmaps,
            // saveDialog and DismissSaveDelayTask, but has no intro animation.
            if (this.activity.faceFound)
            {
              this.activity.canvasView.intensity = this.progressValue;
              if (this.activity.smoothRunning)
              {
                this.activity.smoothPending = true;
                this.activity.saveDialog.show();
                return;
              }
              BeautyActivity.CanvasView.loadSkinBitmaps(this.activity.canvasView);
              this.activity.saveDialog.show();
              new Thread(new DismissSaveDelayTask(this)).start();
              BeautyActivity.CanvasView.redrawSmoothing(this.activity.canvasView);
              BeautyActivity.CanvasView.refreshView(this.activity.canvasView);
              this.activity.canvasView.invalidate();
              return;
            }
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
          case 5: 
            if (this.activity.faceFound)
            {
              this.activity.canvasView.intensity = this.progressValue;
              // Case 5 builds the landmark mesh once; eye-bag points move only for nonzero
              // progress with both faceMesh parts non-null, yet EyeBagTask starts even at progress
              // 0.
              if (!this.activity.canvasView.hasLandmarkMesh) {
                this.activity.canvasView.initLandmarkMesh();
              }
              if ((this.progressValue != 0) && (this.activity.canvasView.faceMesh.first() != null) && (this.activity.canvasView.faceMesh.second() != null)) {
                this.activity.canvasView.updateEyeBagPoints(this.activity.canvasView.faceMesh, this.progressValue);
              }
              this.activity.new EyeBagTask(this.activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              return;
            }
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
          case 6: 
            // While showOriginal is set, only margin changes and no face is needed: progress 41
            // gives 41/2 + 10 = 30 in integer arithmetic, which is then divided by minScale.
            if (this.activity.canvasView.showOriginal)
            {
              this.activity.canvasView.margin = ((int)((this.progressValue / 2 + 10) / this.activity.canvasView.minScale));
              return;
            }
            if (this.activity.faceFound)
            {
              this.activity.canvasView.intensity = this.progressValue;
              // Same busy pattern as case 2, with acneRunning, acnePending and acneDialog.
              if (this.activity.acneRunning)
              {
                this.activity.acnePending = true;
                this.activity.acneDialog.show();
                return;
              }
              // Unlike cases 2 and 4, the acne bitmap loads only when missing or recycled, not on
              // every release.
              if ((this.activity.canvasView.acneBitmap == null) || (this.activity.canvasView.acneBitmap.isRecycled())) {
                BeautyActivity.CanvasView.loadAcneBitmap(this.activity.canvasView);
              }
              this.activity.acneDialog.show();
              new Thread(new DismissAcneDelayTask(this)).start();
              BeautyActivity.CanvasView.redrawAcne(this.activity.canvasView);
              BeautyActivity.CanvasView.refreshView(this.activity.canvasView);
              this.activity.canvasView.invalidate();
              return;
            }
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
          case 7: 
            // Cases 7 to 14 share one shape: with a face, copy progressValue to intensity, build
            // the mode's paths or mask if its has-flag is false, then start that mode's task on
            // the thread pool; each release starts a new task, even while an earlier one runs.
            if (this.activity.faceFound)
            {
              this.activity.canvasView.intensity = this.progressValue;
              if (!this.activity.canvasView.hasAcne) {
                this.activity.canvasView.initAcnePaths();
              }
              this.activity.new AcneTask(this.activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              return;
            }
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
          case 8: 
            if (this.activity.faceFound)
            {
              this.activity.canvasView.intensity = this.progressValue;
              if (!this.activity.canvasView.hasSmoothRegions) {
                this.activity.canvasView.initSmoothRegions();
              }
              this.activity.new SmoothTask(this.activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              return;
            }
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
          case 9: 
            if (this.activity.faceFound)
            {
              this.activity.canvasView.intensity = this.progressValue;
              if (!this.activity.canvasView.hasBlushPath) {
                this.activity.canvasView.initBlushPath();
              }
              this.activity.new BlushTask(this.activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              return;
            }
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
          case 10: 
            if (this.activity.faceFound)
            {
              this.activity.canvasView.intensity = this.progressValue;
              if (!this.activity.canvasView.hasLipPath) {
                this.activity.canvasView.initLipPath();
              }
              this.activity.new LipTask(this.activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              return;
            }
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
          case 11: 
            if (this.activity.faceFound)
            {
              this.activity.canvasView.intensity = this.progressValue;
              if (!this.activity.canvasView.hasMakeupPaths) {
                // Argument 1 is the same argument the blush index handler passes to
                // buildMakeupPaths.
                this.activity.canvasView.buildMakeupPaths(1);
              }
              this.activity.new MakeupPathTask(this.activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              return;
            }
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
          case 12: 
            if (this.activity.faceFound)
            {
              this.activity.canvasView.intensity = this.progressValue;
              if (!this.activity.canvasView.hasOverlayPaths) {
                this.activity.canvasView.initOverlayPaths();
              }
              this.activity.new OverlayTask(this.activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              return;
            }
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
          case 13: 
            if (this.activity.faceFound)
            {
              this.activity.canvasView.intensity = this.progressValue;
              if (!this.activity.canvasView.hasEyeColor) {
                this.activity.canvasView.initEyeColorMask();
              }
              this.activity.new EyeColorTask(this.activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              return;
            }
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
          case 14: 
            if (this.activity.faceFound)
            {
              this.activity.canvasView.intensity = this.progressValue;
              if (!this.activity.canvasView.hasTeethPath) {
                this.activity.canvasView.initTeethPath();
              }
              this.activity.new TeethTask(this.activity.canvasView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              return;
            }
            toast = Toast.makeText(this.activity.context, 2131165448, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
        }
      }
    }
