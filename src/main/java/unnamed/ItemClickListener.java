/*
 * Loads the tapped gallery image into the fragment's preview, with no placeholder, and records its
 * path in the static selectedImagePath. The tap position indexes imagePaths directly, matching the
 * adapter's positions.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.squareup.picasso.Picasso;

import java.io.File;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryFragment gallery;

    ItemClickListener(final GalleryFragment gallery) {
        this.gallery = gallery;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
        if (gallery.imagePaths != null && !gallery.imagePaths.isEmpty()) {
            Picasso.with(gallery.getActivity())
                    .load(new File(gallery.imagePaths.get(position)))
                    .fit().into(gallery.previewView);
        }
        // The path is recorded even for an ad cell, where it is the empty string.
        GalleryFragment.selectedImagePath = gallery.imagePaths.get(position);
    }
}
