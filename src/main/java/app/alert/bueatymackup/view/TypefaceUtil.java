/*
 * A TextView that sets a font loaded from the app's assets in each constructor, so views inflated
 * from XML and views built in code both get it.
 */
package app.alert.bueatymackup.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypefaceUtil extends TextView {

    Context context;

    public TypefaceUtil(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyFont();
    }

    public TypefaceUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyFont();
    }

    public TypefaceUtil(Context context) {
        super(context);
        this.context = context;
        applyFont();
    }

    /**
     * Relies on context, which each constructor assigns before calling this; every new view loads
     * the font from assets again.
     */
    private void applyFont() {
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Light.ttf");
        setTypeface(customFont);
    }

}
