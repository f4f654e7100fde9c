/*
 * Records the index chosen in the filter selector in selectedFilterIndex; it starts no redraw or
 * task itself.
 */
package unnamed;

import app.alert.bueatymackup.beautylib.BeautyActivity;

public class FilterIndexSetter implements FilterSelector.OnIndexSelectedListener {
    final BeautyActivity activity;

    public FilterIndexSetter(BeautyActivity beautyActivity) {
        activity = beautyActivity;
    }

    public void onIndexSelected(int index)
    {
        activity.selectedFilterIndex = index;
    }
}
