/*
 * Click handler for a share row. It passes the image path and the adapter's resolveInfos entry at
 * this row's position to ShareActivity.launchShareTarget.
 */
package unnamed;

import android.view.View;

import app.alert.bueatymackup.activity.ShareActivity;

public class ShareItemClickListener implements View.OnClickListener {
    final ShareActivity.ShareTargetAdapter owner;
    final String path;
    final int position;

    public ShareItemClickListener(ShareActivity.ShareTargetAdapter adapter, String path, int position) {
        this.owner = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ShareActivity.launchShareTarget(owner.activity, path, owner.resolveInfos.get(position));
    }
}
