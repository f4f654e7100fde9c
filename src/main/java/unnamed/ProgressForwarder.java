/*
 * Forwards progress updates to the loader's listener when one is set and ignores results.
 */
package unnamed;

class ProgressForwarder implements ImageCallbacks.Listener {
    final ImageLoader2 loader;

    ProgressForwarder(ImageLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onProgress(int progress) {
        // With no listener set, the update is dropped.
        if (this.loader.listener != null) {
            this.loader.listener.onProgress(progress);
        }
    }

    @Override
    public void onResult(ImageSource result) {
    }
}
