/*
 * Callback contract for picture loading: progress, a chosen or downloaded picture, and an optional
 * removal notice whose default does nothing.
 */
package unnamed;

/**
 * What the pattern loader tells its callback.
 */
public class ImageCallbacks {
    public interface Listener {
        void onProgress(int progress);

        /**
         * A picture was chosen or downloaded.
         */
        void onResult(ImageSource result);

        /**
         * A downloaded pack was deleted.
         */
        default void onItemRemoved(ImageSource removed) {
        }
    }
}
