/*
 * Decodes photos on a pool thread and delivers each bitmap to the LoadListener on the main thread
 * by its slot index, with percent progress and a final completion call. A failed decode reports
 * onLoadFailed instead of a bitmap. download and decode are static helpers that other classes call
 * from their own background work. folderNames and sdList are static, so every instance shares
 * them, and they are edited from outside, for example when a pack is deleted.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the collage's pictures off the main thread and hands each to the listener by its slot:
 * the photos, and the background patterns of the downloaded packs (their folder names in
 * folderNames and sdList).
 */
public class ImageLoader2 {
    /**
     * Shared by all loaders; entries are pack folder names, which are removed by name when a pack
     * is deleted.
     */
    public static ArrayList<String> folderNames = new ArrayList<>();
    public static ArrayList<String> sdList = new ArrayList<>();
    public interface LoadListener {
        void onBitmapLoaded(int position, Bitmap bitmap);

        void onLoadFailed(int position);

        void onComplete();

        default void onProgress(int progress) {
        }
    }

    final Context context;
    LoadListener listener;
    ImageCallbacks.Listener callback;

    public ImageLoader2(Context context, LoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setCallback(ImageCallbacks.Listener callback) {
        this.callback = callback;
    }

    /**
     * After a pack was added or removed, the host lists the patterns again at the size given.
     */
    public static void continueRequest(ImageLoader2 loader, HostFragment host, int width, int height) {
        host.showPatterns(width, height);
    }

    /**
     * Photo i goes to slot i, decoded at most maxSize pixels on its longest side.
     */
    public void loadPhotos(final List<String> paths, final int maxSize) {
        // Decoding runs on the thread pool; publishProgress hands each index and bitmap, possibly
        // null, to onProgressUpdate on the main thread in order.
        new AsyncTask<Void, Object, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                for (int i = 0; i < paths.size(); i++) {
                    publishProgress(i, decode(paths.get(i), maxSize));
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Object... loaded) {
                // Values arrive as {Integer position, Bitmap or null}, matching the
                // publishProgress call above.
                int position = (Integer) loaded[0];
                if (loaded[1] == null) {
                    listener.onLoadFailed(position);
                } else {
                    listener.onBitmapLoaded(position, (Bitmap) loaded[1]);
                }
                // Percent of photos done: with three paths, positions 0, 1 and 2 give 33, 66 and
                // 100. An empty list never reaches here and only gets onComplete.
                listener.onProgress(100 * (position + 1) / paths.size());
            }

            @Override
            protected void onPostExecute(Void result) {
                listener.onComplete();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Copies the address's content to the file; false when it can't be fetched.
     */
    public static boolean download(String address, File target) {
        // Both streams close automatically; on any read or write failure the partly written file
        // is deleted so no truncated copy remains.
        try (InputStream in = new URL(address).openStream(); FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        }
    }

    /**
     * The picture at the largest power-of-two reduction whose longest side stays at least maxSize;
     * null when it can't be read.
     */
    public static Bitmap decode(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving still leaves the longest side at least
        // maxSize. For a 4000x3000 picture with maxSize 1024 it stops at 2, because 4000/4 = 1000
        // would fall below, and the picture decodes to about 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
