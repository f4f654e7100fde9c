/*
 * Draws each bitmap the effect fragment delivers, at the origin, onto one of the canvas view's two
 * canvases, then requests a redraw.
 */
package unnamed;

import android.graphics.Bitmap;

import app.alert.bueatymackup.beautylib.BeautyActivity;

import com.elvalia.lyrebirdlibrary.EffectFragment;

public class EffectBitmapListener implements EffectFragment.OnBitmapReadyListener {
    final BeautyActivity activity;
    public EffectBitmapListener(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }
    public void onBitmapReady(Bitmap bitmap)
    {
      // When matrixReady is set the bitmap goes to mainCanvas, otherwise to editCanvas;
      // postInvalidate may be called off the UI thread.
      if (activity.canvasView.matrixReady)
      {
        activity.canvasView.mainCanvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
      }
      else
      {
        activity.canvasView.editCanvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
      }
      activity.canvasView.postInvalidate();
    }
}
