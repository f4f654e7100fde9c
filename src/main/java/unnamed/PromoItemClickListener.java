/*
 * Looks up the tapped row's PromoInfo through the list view and opens the store page for its
 * package name. The list's adapter must hold PromoInfo items, or the cast fails.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Opens the store page of the tapped promo.
 */
public class PromoItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    final ListView listView;

    public PromoItemClickListener(Activity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo.openStorePage(activity, ((PromoInfo) listView.getItemAtPosition(position)).packageName);
    }
}
