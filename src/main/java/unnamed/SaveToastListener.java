/*
 * Click handler that shows a long toast naming the saved image path. The path is read from the
 * share adapter's activity at click time.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import app.alert.bueatymackup.activity.ShareActivity;

public class SaveToastListener implements View.OnClickListener {
    final ShareActivity.ShareTargetAdapter owner;

    public SaveToastListener(ShareActivity.ShareTargetAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(owner.activity, "File saved at : " + owner.activity.imagePath, Toast.LENGTH_LONG).show();
    }
}
