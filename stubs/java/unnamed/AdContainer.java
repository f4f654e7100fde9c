/*
 * Stand-in for a native ad of the ad network, which cannot be reached: it never loads, so it has no
 * image, and registering or clicking does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AdContainer {
    public static void displayImage(Bitmap image, ImageView view) {
        view.setImageBitmap(image);
    }

    public boolean isLoaded() {
        return false;
    }

    public Bitmap getImage() {
        return null;
    }

    public void registerView(View view) {
    }

    public void onLabelClick(TextView label) {
    }
}
