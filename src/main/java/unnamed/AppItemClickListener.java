/*
 * Each row's listener keeps the adapter and the row position it was made for. A click reads that
 * row's package name from the adapter's items and hands it to AppInfo to open the store page.
 */
package unnamed;

import android.view.View;

/**
 * Opens the store page of the app in the adapter's row.
 */
class AppItemClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final int position;

    AppItemClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppInfo.openStorePage(adapter.context, adapter.items.get(position).getPackageName());
    }
}
