/*
 * An ImageView with no behaviour of its own; its two constructors let it be created in code or
 * inflated from layout XML.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The icon of a recommended app; a tap opens its store page (android:onClick="maddClick").
 */
public class AppIconView extends ImageView {
    public AppIconView(Context context) {
        super(context);
    }

    public AppIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
