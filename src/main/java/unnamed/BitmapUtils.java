/*
 * Static helpers for pictures on disk. One decodes a file at a size reduced by a power of two,
 * chosen from its bounds. The other writes a bitmap as a PNG into a folder named after the app
 * under the shared Pictures directory.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.alert.bueatymackup.R;

public class BitmapUtils {
    /**
     * Decodes the file at the largest power-of-two reduction whose sides both stay at least
     * reqSize; null when the file is not a picture.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight, so the size is known before any
        // pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: a 4000 by 3000 file with reqSize 1000. At factor 2 the sides are 2000 and 1500,
        // both at least 1000, so sampleSize becomes 2. At factor 4 the height is 750, so the loop
        // stops and the picture decodes at 2000 by 1500. A failed bounds decode leaves outWidth at
        // -1, so the loop never runs.
        while (options.outWidth / (sampleSize * 2) >= reqSize && options.outHeight / (sampleSize * 2) >= reqSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the picture as a PNG named prefix_time to the app's folder of Pictures; null when it
     * can't be written.
     */
    public static File savePicture(Context context, Bitmap picture, String prefix) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
        // The mkdirs result is not checked; if the folder can't be made, opening the stream throws
        // and null is returned.
        folder.mkdirs();
        File file = new File(folder, prefix + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
