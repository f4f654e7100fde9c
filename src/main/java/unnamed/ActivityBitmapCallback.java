/*
 * Turns each image result into a Bitmap and hands it to the loader's listener, reading resource
 * ids through the activity's resources; progress updates are ignored. Nothing is decoded while the
 * loader has no listener set.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class ActivityBitmapCallback implements ImageCallbacks.Listener {
    final ImageLoader2 loader;

    final Activity activity;

    ActivityBitmapCallback(ImageLoader2 loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onResult(ImageSource result) {
        if (this.loader.listener != null) {
            // A file path is decoded from disk, otherwise the source is a drawable resource id
            Bitmap bitmap = result.isString ? BitmapFactory.decodeFile(result.stringValue) : BitmapFactory.decodeResource(this.activity.getResources(), result.intValue);
            // The first argument is always 0 here, and the bitmap is null if decoding fails.
            this.loader.listener.onBitmapLoaded(0, bitmap);
        }
    }
}
