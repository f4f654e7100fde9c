/*
 * Builds the editor around a working TextData that every control writes into and that the preview
 * TextView is refreshed from. Typing reaches it through afterTextChanged and the centre toggle
 * through onCheckedChanged. The colour grids, font grid and alpha bars use separate listener
 * classes that are handed this fragment. The font panel, the colour panel and the soft keyboard
 * take turns: showPanel shows one panel and hides the keyboard, while handleInputTouch hides both
 * panels and shows the keyboard. onClick dispatches the five buttons by view id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.alert.bueatymackup.R;
import app.alert.bueatymackup.canvastext.TextData;

/**
 * Writes or edits one text: the words, a font, text and background colours and their alphas, and
 * centring, with a preview that follows each choice. OK hands the text to the submit callback.
 */
public class TextEditorFragment extends Fragment implements View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    /**
     * Receives the fragment's own textData field when OK is pressed, the same object the controls
     * keep writing into.
     */
    public interface TextSubmitCallback {
        void onTextSubmitted(TextData textData);
    }

    /**
     * Re-created each time onCreateView runs, then loaded from the arguments, so it never carries
     * edits from an earlier view.
     */
    TextData textData;
    TextView previewText;
    GridView backgroundColorGrid, textColorGrid, fontGrid;
    /**
     * The EditText, kept for its window token when the keyboard is hidden and for the keyboard
     * tab's handleInputTouch.
     */
    View inputView;
    Context context;
    /**
     * Must be set before OK is pressed with non-blank text, since onClick calls it directly.
     */
    private TextSubmitCallback callback;
    /**
     * Index 0 is the font grid and index 1 the colour panel; showPanel and onClick depend on this
     * order.
     */
    private View[] panels;

    public void setTextSubmitCallback(TextSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_editor, container, false);
        context = getActivity();
        textData = new TextData();
        // With no arguments or no "text_data" entry the editor starts from a default TextData;
        // otherwise set(edited) loads those values into the fresh one.
        TextData edited = getArguments() == null ? null : (TextData) getArguments().getSerializable("text_data");
        if (edited != null) {
            textData.set(edited);
        }
        previewText = (TextView) view.findViewById(R.id.previewText);
        EditText input = (EditText) view.findViewById(R.id.inputText);
        inputView = input;
        // The text is set before the watcher is added, so loading it does not trigger
        // afterTextChanged.
        input.setText(textData.text);
        input.addTextChangedListener(this);
        input.setOnTouchListener(new ActionUpTouchListener(this));
        previewText.setText(textData.text);
        // The preview starts from the loaded values, so it is right before any control is touched.
        previewText.setTextColor(textData.textPaint.getColor());
        previewText.setBackgroundColor(textData.getBackgroundColor());
        previewText.setTypeface(textData.textPaint.getTypeface());

        // Both colour grids show the same colour array, each through its own adapter.
        int[] colors = getResources().getIntArray(R.array.text_colors);
        textColorGrid = (GridView) view.findViewById(R.id.textColorGrid);
        textColorGrid.setAdapter(new ColorAdapter(colors));
        textColorGrid.setOnItemClickListener(new TextColorItemClickListener(this));
        backgroundColorGrid = (GridView) view.findViewById(R.id.backgroundColorGrid);
        backgroundColorGrid.setAdapter(new ColorAdapter(colors));
        backgroundColorGrid.setOnItemClickListener(new ColorItemClickListener(this));
        fontGrid = (GridView) view.findViewById(R.id.fontGrid);
        // Every cell shows the same sample string, each in its own typeface; the font paths serve
        // as items so position maps to a path that FontCache turns into a Typeface.
        fontGrid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, FontList.fontPaths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setText(R.string.font_sample);
                item.setTypeface(FontCache.getTypeface(context, FontList.fontPaths[position]));
                return item;
            }
        });
        fontGrid.setOnItemClickListener(new FontItemClickListener(this));
        TextStyleSeekListener seekListener = new TextStyleSeekListener(this);
        // Progress is set before the listener is attached, so the starting value is not reported;
        // one TextStyleSeekListener instance serves both bars.
        SeekBar textAlpha = (SeekBar) view.findViewById(R.id.shadowSeekBar);
        textAlpha.setProgress(textData.textPaint.getAlpha());
        textAlpha.setOnSeekBarChangeListener(seekListener);
        SeekBar backgroundAlpha = (SeekBar) view.findViewById(R.id.alphaSeekBar);
        backgroundAlpha.setProgress(Color.alpha(textData.getBackgroundColor()));
        backgroundAlpha.setOnSeekBarChangeListener(seekListener);
        CompoundButton centre = (CompoundButton) view.findViewById(R.id.centreToggle);
        // Checked before the listener is attached, for the same reason as the seek bars.
        centre.setChecked(textData.centered);
        centre.setOnCheckedChangeListener(this);

        // Both panels are listed here, so showPanel can hide every one that is not chosen.
        panels = new View[]{fontGrid, view.findViewById(R.id.colorPanel)};
        // All five buttons share onClick, which tells them apart by id.
        for (int id : new int[]{R.id.textOk, R.id.textCancel, R.id.fontTab, R.id.colorTab, R.id.keyboardTab}) {
            view.findViewById(id).setOnClickListener(this);
        }
        RelativeLayout content = (RelativeLayout) view.findViewById(R.id.textEditorContent);
        RelativeLayout resize = (RelativeLayout) view.findViewById(R.id.textEditorPanel);
        // The listener runs on every global layout of the content view and is given both layouts
        // and the fragment.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, content, resize));
        return view;
    }

    /**
     * Back to typing: the font and colour panels close and the keyboard opens.
     */
    void handleInputTouch(View input) {
        // -1 matches no index, so both panels go GONE and the keyboard-hiding branch is skipped.
        showPanel(-1);
        input.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
    }

    /**
     * Example: index 0 shows the font grid, hides the colour panel and then hides the keyboard;
     * index 1 does the reverse.
     */
    private void showPanel(int index) {
        for (int i = 0; i < panels.length; i++) {
            panels[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        if (index >= 0) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.textOk) {
            // Whitespace-only text submits nothing and the editor stays as it is.
            if (!textData.text.trim().isEmpty()) {
                callback.onTextSubmitted(textData);
            }
        } else if (id == R.id.textCancel) {
            // Cancel only hides the fragment; it stays added and its working copy is kept.
            getFragmentManager().beginTransaction().hide(this).commit();
        } else if (id == R.id.keyboardTab) {
            handleInputTouch(inputView);
        } else {
            // The only ids left are fontTab and colorTab, so anything that is not fontTab opens
            // the colour panel.
            showPanel(id == R.id.fontTab ? 0 : 1);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        textData.centered = checked;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The data and the preview both update after every edit.
        textData.text = s.toString();
        previewText.setText(textData.text);
    }

    /**
     * Round swatches; each item is its colour as an Integer.
     */
    class ColorAdapter extends BaseAdapter {
        final int[] colors;

        ColorAdapter(int[] colors) {
            this.colors = colors;
        }

        @Override
        public int getCount() {
            return colors.length;
        }

        @Override
        public Object getItem(int position) {
            return colors[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, but their size and a new oval are set every time, because
            // a recycled view still shows another position's colour.
            View swatch = convertView != null ? convertView : new View(context);
            // The height is 36 dp converted to pixels: density 2.0 gives 72; the width fills the
            // column.
            swatch.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, (int) (36 * getResources().getDisplayMetrics().density)));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(colors[position]);
            // The stroke width of 2 is in pixels, not dp.
            shape.setStroke(2, Color.GRAY);
            swatch.setBackground(shape);
            return swatch;
        }
    }
}
