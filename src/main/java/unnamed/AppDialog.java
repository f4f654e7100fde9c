/*
 * Builds a dialog window from a Builder's settings. The constructor stacks, in a vertical layout,
 * the inflated custom view (wrapped in a scroll view if asked), a list backed by OptionListAdapter
 * when items were given, and a confirm button when positive text was set. The Builder collects
 * settings through chained setters, and build() hands the builder itself to the dialog, which
 * keeps it as params. A click on the confirm button reaches the onPositive callback as
 * DialogButton.POSITIVE.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.alert.bueatymackup.R;

/**
 * The app's dialog: a custom view, an optional list of items and an optional confirm button.
 */
public class AppDialog extends Dialog implements View.OnClickListener {
    enum SelectionMode {
        REGULAR, SINGLE, MULTI
    }

    public interface ButtonCallback {
        void onClick(AppDialog dialog, DialogButton which);
    }

    /**
     * This is the builder itself, not a copy, so later changes to the builder are seen by any code
     * that reads params.
     */
    final Builder params;
    SelectionMode selectionMode = SelectionMode.REGULAR;
    /**
     * Starts empty, and the constructor adds nothing to it.
     */
    List<Integer> selectedItems = new ArrayList<>();
    private View customView;

    AppDialog(Builder builder) {
        super(builder.context);
        this.params = builder;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.customViewRes != 0) {
            // The view is inflated against root for its layout params but attached below, either
            // directly or inside the scroll view.
            customView = LayoutInflater.from(builder.context).inflate(builder.customViewRes, root, false);
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(builder.context);
                scroll.addView(customView);
                root.addView(scroll);
            } else {
                root.addView(customView);
            }
        }
        if (builder.items != null) {
            ListView list = new ListView(builder.context);
            // The adapter is given this dialog rather than the items array.
            list.setAdapter(new OptionListAdapter(this, R.layout.dialog_list_item));
            root.addView(list);
        }
        if (builder.positiveText != null) {
            Button positive = new Button(builder.context);
            positive.setId(R.id.dialog_positive);
            positive.setText(builder.positiveText);
            positive.setOnClickListener(this);
            // The button is added last, so it sits below the custom view and the list.
            root.addView(positive, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (builder.backgroundColorRes != 0) {
            root.setBackgroundResource(builder.backgroundColorRes);
        }
        setContentView(root);
        // This runs after setContentView, so the window spans the full width and wraps its height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Builder getBuilder() {
        return params;
    }

    public View getCustomView() {
        return customView;
    }

    void applyTextStyle(TextView view, Typeface typeface) {
        // A null typeface leaves the view's current one in place.
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button registers this listener. Without an onPositive callback the
        // click does nothing, and the dialog is not dismissed here.
        if (params.onPositive != null) {
            params.onPositive.onClick(this, DialogButton.POSITIVE);
        }
    }

    public static class Builder {
        final Context context;
        Direction direction = Direction.START;
        CharSequence[] items;
        int[] itemIds;
        /**
         * -1 means no item is selected.
         */
        int selectedIndex = -1;
        int itemStyle = Color.DKGRAY;
        int textColor = Color.BLACK;
        Typeface textStyle;
        int customViewRes;
        boolean wrapInScrollView;
        int backgroundColorRes;
        CharSequence positiveText;
        ButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder backgroundColorRes(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder positiveText(int textRes) {
            // The resource is resolved at once, so the builder holds the text, not the id.
            this.positiveText = context.getText(textRes);
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public AppDialog build() {
            return new AppDialog(this);
        }
    }
}
