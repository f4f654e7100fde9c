/*
 * Lists the device's images from MediaStore in a grid and shows the tapped image in a preview. The
 * image's path is recorded in the static selectedImagePath. The adapter's constructor loads
 * imagePaths, so onCreateView builds it before reading the list, and a swipe refresh reloads by
 * replacing the adapter. Grid cells whose path is empty are drawn as native ad cells, using static
 * per-position arrays of ads and shadow views that outlive any one fragment instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import app.alert.bueatymackup.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class GalleryFragment extends Fragment {
    /**
     * Shared by all instances. It starts empty and holds the previewed path after onCreateView or
     * a grid tap changes it.
     */
    public static String selectedImagePath = "";
    /**
     * Indexed by grid position, so only positions 0 to 49 can hold an ad or a shadow.
     */
    public static AdContainer[] nativeAds = new AdContainer[50];
    public static ElevationShadow[] adShadows = new ElevationShadow[50];
    ArrayList<String> imagePaths;
    GridView gridView;
    ImageView previewView;
    SwipeRefreshLayout refreshLayout;
    int itemSize = 400;
    private int page;
    GalleryAdapter adapter;

    /**
     * Stores the page number in the arguments bundle, which onCreate reads back. A fragment
     * created without these arguments has null from getArguments.
     */
    public static GalleryFragment newInstance(final int page) {
        final Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        final GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.page = this.getArguments().getInt("ARG_PAGE");


    }

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_gallery, container, false);

        this.gridView = (GridView) v.findViewById(R.id.myGallery);
        this.previewView = (ImageView) v.findViewById(R.id.photoZone);
        this.refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);

        this.refreshLayout.setRefreshing(false);
        // These four colors cycle in the refresh spinner.
        this.refreshLayout.setColorScheme(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        this.refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Building the adapter fills imagePaths as a side effect, and the size check below depends
        // on it.
        this.adapter = new GalleryAdapter(getActivity());
        this.gridView.setAdapter(adapter);
        // The first image is previewed and selected only when there are at least two images. With
        // one or none, the preview keeps its layout content and selectedImagePath is not changed
        // here.
        if (this.imagePaths.size() > 1) {
            Picasso.with(getActivity())
                    .load(new File(this.imagePaths.get(0)))
                    .placeholder(R.drawable.image_placeholder)
                    .fit().into(this.previewView);
            GalleryFragment.selectedImagePath = this.imagePaths.get(0);
        }

        this.gridView.setOnItemClickListener(new ItemClickListener(this));
        return v;
    }

    /**
     * The device's photos in gallery order.
     */
    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    /**
     * Binds imagePaths to grid cells, reading the list through the enclosing fragment rather than
     * keeping its own copy.
     */
    class GalleryAdapter extends BaseAdapter {
        private Activity activity;
        private DisplayMetrics metrics;
        LayoutInflater inflater;

        public GalleryAdapter(Activity activity) {
            this.activity = activity;
            GalleryFragment.this.imagePaths = loadImagePaths(this.activity);
            this.inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.metrics = new DisplayMetrics();
        }

        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // A new cell is inflated on every call; convertView is not reused.
            View v = this.inflater.inflate(R.layout.grid_item_image, null, false);
            ImageView imageView = (ImageView) v.findViewById(R.id.gridItemImage);
            final MaterialProgressBar progressBar = (MaterialProgressBar) v.findViewById(R.id.gridItemProgress);

            // An empty path marks the cell as an ad slot. A real path is loaded from its file by
            // Picasso, with a placeholder, and resized to fit the cell.
            if (!GalleryFragment.this.imagePaths.get(position).equals("")) {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                Picasso.with(this.activity)
                        .load(new File(GalleryFragment.this.imagePaths.get(position)))
                        .placeholder(R.drawable.image_placeholder)
                        .fit().into(imageView);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                final LinearLayout llWrapper = (LinearLayout) v.findViewById(R.id.gridItemWrapper);
                final LinearLayout llAd = (LinearLayout) LayoutInflater.from(GalleryFragment.this.getActivity()).inflate(R.layout.native_ad_item, llWrapper, false);
                llWrapper.addView(llAd);
                ImageView ivAdImage = (ImageView) llAd.findViewById(R.id.image);
                // If the slot's ad exists but has not loaded yet, the spinner stays visible, but
                // the ad layout is still registered with the ad.
                if (GalleryFragment.nativeAds[position] != null) {
                    if (GalleryFragment.nativeAds[position].isLoaded()) {
                        AdContainer.displayImage(GalleryFragment.nativeAds[position].getImage(), ivAdImage);
                        // The shadow view for a slot is built once and kept statically; later
                        // calls move it from the cell it was in to the new ad layout.
                        if (GalleryFragment.adShadows[position] == null) {
                            GalleryFragment.adShadows[position] = new ElevationShadow(GalleryFragment.this.getActivity(), GalleryFragment.nativeAds[position], true);
                        } else if (GalleryFragment.adShadows[position].getParent() != null) {
                            ((ViewGroup) GalleryFragment.adShadows[position].getParent()).removeView(GalleryFragment.adShadows[position]);
                        }
                        llAd.addView(GalleryFragment.adShadows[position], 0);
                        progressBar.setVisibility(View.GONE);
                    }
                    GalleryFragment.nativeAds[position].registerView(llAd);
                }
            }
            return v;
        }

        @Override
        public int getCount() {
            return GalleryFragment.this.imagePaths.size();
        }

        @Override
        public Object getItem(final int position) {
            return position;
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        // Array List for Binding Path of Images
        private ArrayList<String> loadImagePaths(final Activity activity) {
            // Queries all external images with no filter and no sort order, so paths arrive in the
            // provider's default order. Only the DATA column is copied into the list.
            ArrayList<String> pathArray = new ArrayList<>();

            Uri allImagesuri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            Cursor cursor = activity.getContentResolver().query(allImagesuri, projection, null, null, null);
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing from
            // the result.
            int file_ColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int folder_ColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                pathArray.add(cursor.getString(file_ColumnIndex));
            }
            cursor.close();
            return pathArray;
        }
    }
}
