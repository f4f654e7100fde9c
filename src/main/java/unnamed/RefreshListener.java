/*
 * On a swipe refresh, swaps in a new GalleryAdapter, whose constructor queries MediaStore again
 * and replaces the fragment's imagePaths. The spinner is then stopped at once, since that load
 * runs synchronously inside this call.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GalleryFragment gallery;

    RefreshListener(final GalleryFragment gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onRefresh() {
        gallery.gridView.setAdapter(gallery.new GalleryAdapter(gallery.getActivity()));
        gallery.refreshLayout.setRefreshing(false);
    }
}
