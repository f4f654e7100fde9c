/*
 * Decodes each result into a Bitmap, from a file path or from a resource id through the loader's
 * context, and passes it to the loader's listener with first argument 0; progress is ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class ResourceBitmapCallback implements ImageCallbacks.Listener {
    final ImageLoader2 loader;

    ResourceBitmapCallback(ImageLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onResult(ImageSource result) {
        Bitmap bitmap = result.isString ? BitmapFactory.decodeFile(result.stringValue) :
                BitmapFactory.decodeResource(
                        this.loader.context.getResources(),
                        result.intValue);
        this.loader.listener.onBitmapLoaded(0, bitmap);
    }
}
