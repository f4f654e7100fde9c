/*
 * The first time this is created, it covers the activity's content with a full-screen translucent
 * hint and records in the default preferences that the hint was shown. Tapping the hint removes
 * it. Later creations return early and add nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.alert.bueatymackup.R;

/**
 * The first-run hint over the main screen: shown once, closed by a tap.
 */
public class MainShowcase implements View.OnClickListener {
    static final String SHOWN_KEY = "main_showcase_shown";
    private final ViewGroup content;
    private TextView hint;

    public MainShowcase(Activity activity) {
        content = (ViewGroup) activity.findViewById(android.R.id.content);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (pref.getBoolean(SHOWN_KEY, false)) {
            return;
        }
        // The flag is saved before the hint is added, so the hint will not appear again even if
        // this screen is left without a tap.
        pref.edit().putBoolean(SHOWN_KEY, true).apply();
        hint = new TextView(activity);
        hint.setId(R.id.showcase_hint);
        hint.setText(R.string.showcase_hint);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(20);
        hint.setGravity(Gravity.CENTER);
        hint.setBackgroundColor(0xCC000000);
        hint.setOnClickListener(this);
        // Added last, so it lies above the existing content and takes its touches.
        content.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View view) {
        content.removeView(hint);
    }
}
