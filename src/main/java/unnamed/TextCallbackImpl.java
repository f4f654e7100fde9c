/*
 * Opens the editor for an existing text when that text is single-tapped. A new TextEditorFragment
 * gets the tapped TextData as its "text_data" argument and replaces the container's content under
 * the tag that TextLibManager looks up. It is then given the manager's shared submit callback, so
 * the edit lands back in the same group.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import app.alert.bueatymackup.canvastext.TextData;

class TextCallbackImpl implements SingleTapListener {
    final TextLibManager owner;
    final FragmentActivity target;
    final int containerId;
    final ViewGroup group;

    TextCallbackImpl(TextLibManager manager, FragmentActivity activity, int containerId, ViewGroup viewGroup) {
        this.owner = manager;
        this.target = activity;
        this.containerId = containerId;
        this.group = viewGroup;
    }

    @Override
    public void onSingleTap(TextData textData) {
        this.owner.textEditor = new TextEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("text_data", textData);
        this.owner.textEditor.setArguments(bundle);
        this.target.getSupportFragmentManager().beginTransaction().replace(this.containerId, this.owner.textEditor, "myTextLibFragmentTag").commit();
        // commit schedules the transaction instead of running it, so the callback is set on the
        // same instance that will be shown.
        this.owner.textEditor.setTextSubmitCallback(this.owner.getTextSubmitCallback(this.target, this.group, this.containerId));
    }
}
