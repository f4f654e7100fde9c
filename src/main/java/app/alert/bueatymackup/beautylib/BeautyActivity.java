package app.alert.bueatymackup.beautylib;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elvalia.beautylib.BeautyJNI;
import com.elvalia.lyrebirdlibrary.EffectFragment;

import java.io.File;
import java.util.Arrays;

import app.alert.bueatymackup.R;
import app.alert.bueatymackup.activity.ShareActivity;
import unnamed.BaseCompatActivity;
import unnamed.BitmapUtils;
import unnamed.BaseIndexChangeHandler;
import unnamed.BlushIndexChangeHandler;
import unnamed.CheckedChangeListener;
import unnamed.ConfirmExitListener;
import unnamed.DialogCancelListener;
import unnamed.EaseInQuintInterpolator;
import unnamed.EaseOutQuintInterpolator;
import unnamed.EffectBitmapListener;
import unnamed.EyeColorIndexChangeHandler;
import unnamed.FilterIndexSetter;
import unnamed.FilterSelector;
import unnamed.FullScreenAd;
import unnamed.HideLayoutClickListener;
import unnamed.HideLayoutClickListenerAlt;
import unnamed.HideViewAfterAnimation;
import unnamed.ImageLoader2;
import unnamed.IndexSelector;
import unnamed.LipIndexChangeHandler;
import unnamed.PressPreviewTouchListener;
import unnamed.RefreshOnChangeA;
import unnamed.RefreshOnChangeB;
import unnamed.RefreshOnChangeC;
import unnamed.RefreshOnChangeD;
import unnamed.RefreshOnChangeE;
import unnamed.SaveDialogListener;
import unnamed.ScrollStepRunnable;
import unnamed.SeekBarListener;
import unnamed.ShowMenuLayoutClickListener;
import unnamed.ShowOptionLayoutClickListener;
import unnamed.ShowToolLayoutClickListener;

/**
 * The face makeup editor: the cropped photo (extras selectedImagePath, isSession, MAX_SIZE), the
 * face found on it by the native library, and one slider mode per makeup effect.
 */
public class BeautyActivity extends BaseCompatActivity implements View.OnClickListener {
    /**
     * SaveTask code: save, hand the file to the share screen and leave the editor.
     */
    public static final int RESULT_FINISH = 4;
    /**
     * Upward shift of the picture while a panel is open, in dp.
     */
    static final int PANEL_SHIFT_DP = 120;

    /**
     * Ordinals matter: PrepareTask passes a mode as its ordinal through publishProgress, and
     * selectMode indexes the mode_names string array by ordinal, so that array needs one entry per
     * constant in this order.
     */
    public enum MakeupMode {
        NONE, LANDMARK, AUTO, FILTER, SMOOTH, EYEBAG, ACNE, ACNE_PATH, SMOOTH_REGION, BLUSH_PATH, LIP, BLUSH,
        FOUNDATION, EYECOLOR, TEETH
    }

    /**
     * The slider case of each mode: LANDMARK 1 ... TEETH 14, NONE 0 (ignored).
     */
    public static final class ModeMap {
        /**
         * Filled with each mode's own ordinal, so the lookup is the identity, for example TEETH is
         * 14.
         */
        public static final int[] indexByMode = new int[MakeupMode.values().length];

        static {
            for (MakeupMode mode : MakeupMode.values()) {
                indexByMode[mode.ordinal()] = mode.ordinal();
            }
        }
    }

    /**
     * Immutable pair; faceMesh uses it for the eye-bag bands of the two eyes.
     */
    public static class MeshPair<A, B> {
        private final A first;
        private final B second;

        public MeshPair(A first, B second) {
            this.first = first;
            this.second = second;
        }

        public A first() {
            return first;
        }

        public B second() {
            return second;
        }
    }

    /**
     * Both fields are this activity itself, held so inner classes and listeners can reach it.
     */
    public Activity activity = this;
    public Context context = this;
    public CanvasView canvasView;
    public MakeupMode currentMode = MakeupMode.NONE;
    public MakeupMode subMode = MakeupMode.NONE;
    /**
     * Volatile because DetectTask writes these on a background thread while the main thread reads
     * them.
     */
    public volatile boolean faceDetecting;
    public volatile boolean faceFound;
    public SeekBar firstSeekBar, secondSeekBar, thirdSeekBar;
    public Dialog waitDialog, autoDialog, saveDialog, acneDialog;
    /**
     * PrepareTask sets all three *Running flags before it starts. A handler that finds one still
     * set can raise the matching *Pending flag, and onProgressUpdate clears both and applies the
     * level when that picture is ready.
     */
    public volatile boolean autoRunning, autoPending, smoothRunning, smoothPending, acneRunning, acnePending;
    public boolean introShown;
    public boolean beautyEnabled;
    public CompoundButton autoSwitch;
    public TextView switchLabel;
    /**
     * Indices into the colour arrays; each EffectTask subclass reads its index once, when it is
     * constructed.
     */
    public int baseIndex, blushIndex, lipIndex, eyeColorIndex, selectedFilterIndex;
    public View hintLayout, menuLayout, optionLayout, toolLayout;
    public EffectFragment effectFragment;
    View filterPanel, compareButton;
    IndexSelector lipSelector, blushSelector, foundationSelector, eyeColorSelector;
    private FullScreenAd interstitialAd;
    /**
     * True while the picture is shifted up for an open panel, so repeated show or hide calls move
     * it only once.
     */
    private boolean panelShifted;

    public static FullScreenAd getInterstitialAd(BeautyActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Shown once, after the first automatic beautify: the compare control pulses, so the user finds
     * the way back to the original.
     */
    public static void startIntroAnimation(BeautyActivity activity) {
        // The X pulse runs three times at 400 ms each, while the Y pulse runs once over 1200 ms,
        // so both end together.
        ObjectAnimator pulse = ObjectAnimator.ofFloat(activity.compareButton, View.SCALE_X, 1f, 1.4f, 1f);
        pulse.setRepeatCount(2);
        pulse.setDuration(400);
        pulse.start();
        ObjectAnimator.ofFloat(activity.compareButton, View.SCALE_Y, 1f, 1.4f, 1f).setDuration(1200).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);
        // The longest side defaults to 1500 px when the intent has no MAX_SIZE.
        Bitmap picture = decode(getIntent().getStringExtra("selectedImagePath"), getIntent().getIntExtra("MAX_SIZE", 1500));
        // Without a picture there is no CanvasView, so the method must return here; onDestroy
        // still runs afterwards.
        if (picture == null) {
            Toast.makeText(this, R.string.picture_unreadable, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        canvasView = new CanvasView(this, picture);
        ((ViewGroup) findViewById(R.id.canvasContainer)).addView(canvasView);
        interstitialAd = new FullScreenAd(this, getString(R.string.facebook_inter_editor));
        interstitialAd.loadAd();

        hintLayout = findViewById(R.id.hintLayout);
        menuLayout = findViewById(R.id.menuLayout);
        optionLayout = findViewById(R.id.optionLayout);
        toolLayout = findViewById(R.id.toolLayout);
        filterPanel = findViewById(R.id.filterPanel);
        compareButton = findViewById(R.id.compareButton);
        findViewById(R.id.showMenuButton).setOnClickListener(new ShowMenuLayoutClickListener(this));
        findViewById(R.id.showOptionButton).setOnClickListener(new ShowOptionLayoutClickListener(this));
        findViewById(R.id.showToolButton).setOnClickListener(new ShowToolLayoutClickListener(this));
        findViewById(R.id.hideHintButton).setOnClickListener(new HideLayoutClickListener(this));
        findViewById(R.id.hideHintButtonAlt).setOnClickListener(new HideLayoutClickListenerAlt(this));
        compareButton.setOnTouchListener(new PressPreviewTouchListener(this));
        // Save, back and the heal toggle share onClick with the mode buttons, which is why onClick
        // dispatches by view id.
        for (int id : new int[]{R.id.saveButton, R.id.backButton, R.id.healToggle}) {
            findViewById(id).setOnClickListener(this);
        }
        for (int id : MODE_BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }

        // A single listener instance serves all three sliders, so it has to tell them apart by the
        // SeekBar it is given.
        SeekBarListener seekBarListener = new SeekBarListener(this);
        firstSeekBar = (SeekBar) findViewById(R.id.firstSeekBar);
        secondSeekBar = (SeekBar) findViewById(R.id.secondSeekBar);
        thirdSeekBar = (SeekBar) findViewById(R.id.thirdSeekBar);
        for (SeekBar seekBar : new SeekBar[]{firstSeekBar, secondSeekBar, thirdSeekBar}) {
            seekBar.setOnSeekBarChangeListener(seekBarListener);
        }
        autoSwitch = (CompoundButton) findViewById(R.id.autoSwitch);
        switchLabel = (TextView) findViewById(R.id.switchLabel);
        autoSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this));

        lipSelector = selector(R.id.lipSelector, R.array.lip_colors, new LipIndexChangeHandler(this), new RefreshOnChangeA(this));
        blushSelector = selector(R.id.blushSelector, R.array.blush_colors, new BlushIndexChangeHandler(this), new RefreshOnChangeB(this));
        foundationSelector = selector(R.id.foundationSelector, R.array.foundation_colors, new BaseIndexChangeHandler(this), new RefreshOnChangeC(this));
        eyeColorSelector = selector(R.id.eyeColorSelector, R.array.eye_colors, new EyeColorIndexChangeHandler(this), new RefreshOnChangeD(this));
        FilterSelector filterSelector = (FilterSelector) findViewById(R.id.filterSelector);
        filterSelector.setLabels(getResources().getStringArray(R.array.filter_names));
        filterSelector.setOnIndexSelectedListener(new FilterIndexSetter(this));
        filterSelector.setOnChangeListener(new RefreshOnChangeE(this));

        effectFragment = new EffectFragment();
        effectFragment.setListener(new EffectBitmapListener(this));
        // commitNow attaches the fragment right away, so refreshView can query effectFragment's
        // parameters even before the first frame.
        getSupportFragmentManager().beginTransaction().add(R.id.effectContainer, effectFragment).commitNow();

        waitDialog = progressDialog(R.string.detecting_face);
        autoDialog = progressDialog(R.string.beautifying);
        // This dialog carries the smoothing message and is the one PrepareTask dismisses when the
        // SMOOTH picture is ready.
        saveDialog = progressDialog(R.string.smoothing);
        acneDialog = progressDialog(R.string.removing_blemishes);
        // The wait dialog cannot be cancelled, so it blocks the editor until DetectTask's
        // onPostExecute dismisses it.
        waitDialog.show();
        faceDetecting = true;
        new DetectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The picture at most maxSize pixels on its longest side, mutable; null when it can't be read.
     */
    static Bitmap decode(String path, int maxSize) {
        // A null path or an undecodable file both end in null, which onCreate turns into a toast
        // and finish.
        Bitmap bitmap = path == null ? null : ImageLoader2.decode(path, maxSize);
        if (bitmap == null) {
            return null;
        }
        // The scale never exceeds 1. For example, a 3000x2000 decode with maxSize 1500 gives
        // 1500/3000 = 0.5, so 1500x1000; an 800x600 decode stays as it is.
        float scale = Math.min(1f, maxSize / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        // The copy yields a mutable ARGB_8888 bitmap whatever config the loader produced, which
        // the later getPixels and copies rely on.
        return scaled.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Gives a colour selector its palette and both callbacks: one for the chosen index and one to
     * redraw.
     */
    private IndexSelector selector(int id, int colors, IndexSelector.OnIndexSelectedListener onIndex, IndexSelector.OnChangeListener onChange) {
        IndexSelector selector = (IndexSelector) findViewById(id);
        selector.setColors(getResources().getIntArray(colors));
        selector.setOnIndexSelectedListener(onIndex);
        selector.setOnChangeListener(onChange);
        return selector;
    }

    /**
     * Not cancellable, so only code can close these dialogs.
     */
    private Dialog progressDialog(int message) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(message));
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * MODE_BUTTONS and BUTTON_MODES are parallel arrays: the button at index i selects the mode at
     * index i. Keep them the same length and order.
     */
    static final int[] MODE_BUTTONS = {R.id.modeAuto, R.id.modeSmooth, R.id.modeAcne, R.id.modeAcnePath, R.id.modeSmoothRegion,
            R.id.modeEyeBag, R.id.modeLip, R.id.modeBlush, R.id.modeBlushPath, R.id.modeFoundation, R.id.modeEyeColor,
            R.id.modeTeeth, R.id.modeLandmark, R.id.modeFilter};
    static final MakeupMode[] BUTTON_MODES = {MakeupMode.AUTO, MakeupMode.SMOOTH, MakeupMode.ACNE, MakeupMode.ACNE_PATH,
            MakeupMode.SMOOTH_REGION, MakeupMode.EYEBAG, MakeupMode.LIP, MakeupMode.BLUSH, MakeupMode.BLUSH_PATH,
            MakeupMode.FOUNDATION, MakeupMode.EYECOLOR, MakeupMode.TEETH, MakeupMode.LANDMARK, MakeupMode.FILTER};

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.saveButton) {
            new AlertDialog.Builder(this).setMessage(R.string.save_question)
                    .setPositiveButton(R.string.save, new SaveDialogListener(this))
                    .setNegativeButton(android.R.string.cancel, new DialogCancelListener(this)).show();
        } else if (id == R.id.backButton) {
            onBackPressed();
        } else if (id == R.id.healToggle) {
            // The toggle can only turn on in ACNE mode. Pressing it in any other mode always
            // switches it off.
            canvasView.showOriginal = currentMode == MakeupMode.ACNE && !canvasView.showOriginal;
            view.setSelected(canvasView.showOriginal);
        } else {
            // Ids that match no button do nothing, since the loop simply finds no entry.
            for (int i = 0; i < MODE_BUTTONS.length; i++) {
                if (MODE_BUTTONS[i] == id) {
                    selectMode(BUTTON_MODES[i]);
                }
            }
        }
    }

    /**
     * Makes a mode current: its selector shows, the slider starts again at 0. Eye adjustment
     * (LANDMARK) remembers the mode it was entered from in subMode; filters open the filter panel.
     */
    public void selectMode(MakeupMode mode) {
        // Entering LANDMARK records the mode it was entered from. Entering it again from LANDMARK
        // would record LANDMARK itself.
        if (mode == MakeupMode.LANDMARK) {
            subMode = currentMode;
        }
        currentMode = mode;
        // Every mode change leaves the heal state and clears the toggle's selected look.
        canvasView.showOriginal = false;
        findViewById(R.id.healToggle).setSelected(false);
        lipSelector.setVisibility(mode == MakeupMode.LIP ? View.VISIBLE : View.GONE);
        findViewById(R.id.lipSwitchRow).setVisibility(mode == MakeupMode.LIP ? View.VISIBLE : View.GONE);
        blushSelector.setVisibility(mode == MakeupMode.BLUSH ? View.VISIBLE : View.GONE);
        foundationSelector.setVisibility(mode == MakeupMode.FOUNDATION ? View.VISIBLE : View.GONE);
        eyeColorSelector.setVisibility(mode == MakeupMode.EYECOLOR ? View.VISIBLE : View.GONE);
        // Each setProgress reports a change to the shared SeekBarListener with fromUser false, so
        // that listener sees the reset too.
        for (SeekBar seekBar : new SeekBar[]{firstSeekBar, secondSeekBar, thirdSeekBar}) {
            seekBar.setProgress(0);
        }
        if (mode == MakeupMode.FILTER) {
            // The picture is redrawn first, because refreshView always runs the filter while
            // currentMode is FILTER.
            CanvasView.refreshView(canvasView);
            hideLayout(hintLayout);
            filterPanel.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().show(effectFragment).commit();
        }
        ((TextView) findViewById(R.id.modeLabel)).setText(getResources().getStringArray(R.array.mode_names)[mode.ordinal()]);
        canvasView.invalidate();
    }

    public void showLayout(View view) {
        menuLayout.setVisibility(View.GONE);
        optionLayout.setVisibility(View.GONE);
        toolLayout.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        // The panel starts one full height below its place and slides up, so it needs a measured
        // height to animate.
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0).setInterpolator(new EaseOutQuintInterpolator()).setListener(null).setDuration(300).start();
        if (!panelShifted) {
            panelShifted = true;
            // A negative dy moves the picture up; 120 dp at density 3 is 360 px.
            canvasView.startScroll(0, -PANEL_SHIFT_DP * getResources().getDisplayMetrics().density);
        }
    }

    public void hideLayout(View view) {
        // HideViewAfterAnimation takes over once the slide-down ends, which leaves the view
        // visible while it animates out.
        view.animate().translationY(view.getHeight()).setInterpolator(new EaseInQuintInterpolator())
                .setListener(new HideViewAfterAnimation(this, view)).setDuration(300).start();
        if (panelShifted) {
            panelShifted = false;
            canvasView.startScroll(0, PANEL_SHIFT_DP * getResources().getDisplayMetrics().density);
        }
    }

    public void hideFilterPanels() {
        filterPanel.setVisibility(View.GONE);
        // Hiding is only requested while the fragment is attached, so no transaction targets a
        // detached fragment.
        if (effectFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(effectFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Leave, save or stay: save goes through the same SaveDialogListener as the save button.
        new AlertDialog.Builder(this).setMessage(R.string.leave_question)
                .setPositiveButton(R.string.leave, new ConfirmExitListener(this))
                .setNeutralButton(R.string.save, new SaveDialogListener(this))
                .setNegativeButton(R.string.stay, new DialogCancelListener(this)).show();
    }

    @Override
    protected void onDestroy() {
        // The null check matters when onCreate finished early on an unreadable picture, before the
        // ad was created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Finds the face off the main thread, then prepares the automatic effects in the background.
     */
    class DetectTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            BeautyJNI.initNativeClass("");
            // Any positive face count counts as found; only landmarks for face 0 are used.
            faceFound = BeautyJNI.detectFaces(canvasView.original, "") > 0;
            if (faceFound) {
                // setFace runs on this background thread and ignores short or missing arrays,
                // which leaves hasFace false.
                canvasView.setFace(BeautyJNI.getFaceLandmarks(0), BeautyJNI.getFaceRect());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            faceDetecting = false;
            waitDialog.dismiss();
            canvasView.invalidate();
            if (faceFound) {
                // The flags are raised before the task starts, so a slider released in between is
                // remembered as pending instead of applied to a missing picture.
                autoRunning = smoothRunning = acneRunning = true;
                new PrepareTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Prepares the smoothed, blemish-free and beautified pictures. A slider released while one was
     * still being made (its *Pending flag) is applied when it is ready.
     */
    class PrepareTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // The skin mask must exist before any of the three pictures, because onSkin and inSkin
            // read it.
            canvasView.prepareSkinMask();
            canvasView.smoothBitmap = canvasView.computeSmooth();
            // Each ready picture is announced by its mode's ordinal, and onProgressUpdate maps it
            // back on the main thread.
            publishProgress(MakeupMode.SMOOTH.ordinal());
            // Blemishes come before the automatic picture because computeAuto starts from
            // acneBitmap when there is one.
            canvasView.acneBitmap = canvasView.computeAcne();
            publishProgress(MakeupMode.ACNE.ordinal());
            canvasView.autoBitmap = canvasView.computeAuto();
            publishProgress(MakeupMode.AUTO.ordinal());
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... ready) {
            // Any ordinal other than SMOOTH or ACNE is handled as AUTO.
            MakeupMode mode = MakeupMode.values()[ready[0]];
            boolean pending;
            Dialog dialog;
            if (mode == MakeupMode.SMOOTH) {
                smoothRunning = false;
                pending = smoothPending;
                smoothPending = false;
                dialog = saveDialog;
            } else if (mode == MakeupMode.ACNE) {
                acneRunning = false;
                pending = acnePending;
                acnePending = false;
                dialog = acneDialog;
            } else {
                autoRunning = false;
                pending = autoPending;
                autoPending = false;
                dialog = autoDialog;
            }
            // Only a slider released while the picture was still being made is applied now, at the
            // view's current intensity, and only then is its waiting dialog dismissed.
            if (pending) {
                canvasView.setBaseLevel(mode, canvasView.intensity);
                CanvasView.refreshView(canvasView);
                canvasView.invalidate();
                dialog.dismiss();
            }
        }
    }

    /**
     * Renders the makeup layers off the main thread with this layer's new settings (layer -1: a
     * new base), each layer from the current base picture with the layers below it, so every mode
     * that is set shows over the others; a result overtaken by a newer run is dropped.
     */
    public abstract class EffectTask extends AsyncTask<Void, Void, Bitmap[]> {
        final CanvasView view;
        final int generation;
        final int level;
        final EffectTask[] renderers;
        final int[] base;

        EffectTask(CanvasView view, int layer) {
            this.view = view;
            // Each new task bumps the view's counter and keeps its own number; onPostExecute drops
            // any result whose number is no longer the latest.
            this.generation = ++view.layerGeneration;
            // The level is captured at construction, and a task kept in renderers keeps rendering
            // with it when later tasks run it again.
            this.level = view.intensity;
            if (layer >= 0) {
                // Registers this task as the renderer of its layer. With layer -1 nothing is
                // replaced and the existing renderers are reused.
                view.renderers[layer] = this;
            }
            // A snapshot taken on the main thread, so later registrations do not change which
            // layers this run draws.
            this.renderers = view.renderers.clone();
            // The base pixels are also copied on the main thread, before any background work, so
            // the run sees one consistent base.
            this.base = view.basePixels();
        }

        abstract Bitmap render(int[] base);

        @Override
        protected Bitmap[] doInBackground(Void... params) {
            // Before a face is known there are no masks, so no layers are produced and
            // onPostExecute ignores the null.
            if (!view.hasFace()) {
                return null;
            }
            Bitmap[] layers = new Bitmap[CanvasView.LAYERS];
            // A bitmap built from an int array is immutable, so it is copied to get one that a
            // Canvas can draw each finished layer onto.
            Bitmap below = Bitmap.createBitmap(base, view.width, view.height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
            for (int i = 0; i < layers.length; i++) {
                // Each renderer sees the base plus the layers drawn below it so far; a null layer
                // stays empty and leaves the running picture as it was.
                if (renderers[i] != null && (layers[i] = renderers[i].render(CanvasView.pixels(below))) != null) {
                    new Canvas(below).drawBitmap(layers[i], 0, 0, null);
                }
            }
            return layers;
        }

        @Override
        protected void onPostExecute(Bitmap[] result) {
            // A stale result is dropped whole, so a slower old run never overwrites a newer one.
            if (result == null || generation != view.layerGeneration) {
                return;
            }
            // All nine slots are replaced together, including layers that came back null.
            System.arraycopy(result, 0, view.layers, 0, result.length);
            CanvasView.refreshView(view);
            view.invalidate();
        }
    }

    public class OverlayTask extends EffectTask {
        /**
         * Reads the current foundation colour while the task is being constructed on the main
         * thread; the task renders the foundation layer.
         */
        final int color = getResources().getIntArray(R.array.foundation_colors)[baseIndex];

        public OverlayTask(CanvasView view) {
            super(view, CanvasView.LAYER_FOUNDATION);
        }

        @Override
        Bitmap render(int[] base) {
            return view.renderFoundation(base, level, color);
        }
    }

    public class MakeupPathTask extends EffectTask {
        /**
         * Captures the current blush colour; the task renders the blush layer.
         */
        final int color = getResources().getIntArray(R.array.blush_colors)[blushIndex];

        public MakeupPathTask(CanvasView view) {
            super(view, CanvasView.LAYER_BLUSH);
        }

        @Override
        Bitmap render(int[] base) {
            return view.renderBlush(base, level, color);
        }
    }

    public class LipTask extends EffectTask {
        final int color = getResources().getIntArray(R.array.lip_colors)[lipIndex];
        /**
         * Whether the lips get highlights is fixed by beautyEnabled at construction.
         */
        final boolean gloss = beautyEnabled;

        public LipTask(CanvasView view) {
            super(view, CanvasView.LAYER_LIP);
        }

        @Override
        Bitmap render(int[] base) {
            return view.renderLip(base, level, color, gloss);
        }
    }

    public class EyeColorTask extends EffectTask {
        /**
         * Captures the current eye colour; the task renders the iris layer.
         */
        final int color = getResources().getIntArray(R.array.eye_colors)[eyeColorIndex];

        public EyeColorTask(CanvasView view) {
            super(view, CanvasView.LAYER_EYECOLOR);
        }

        @Override
        Bitmap render(int[] base) {
            return view.renderEyeColor(base, level, color);
        }
    }

    public class EyeBagTask extends EffectTask {
        public EyeBagTask(CanvasView view) {
            super(view, CanvasView.LAYER_EYEBAG);
        }

        @Override
        Bitmap render(int[] base) {
            return view.renderEyeBag(base, level);
        }
    }

    public class AcneTask extends EffectTask {
        public AcneTask(CanvasView view) {
            super(view, CanvasView.LAYER_ACNE_PATH);
        }

        @Override
        Bitmap render(int[] base) {
            return view.renderAcneRegions(base, level);
        }
    }

    public class SmoothTask extends EffectTask {
        public SmoothTask(CanvasView view) {
            super(view, CanvasView.LAYER_SMOOTH_REGION);
        }

        @Override
        Bitmap render(int[] base) {
            return view.renderSmoothRegions(base, level);
        }
    }

    public class BlushTask extends EffectTask {
        public BlushTask(CanvasView view) {
            // The task renders the contour layer.
            super(view, CanvasView.LAYER_CONTOUR);
        }

        @Override
        Bitmap render(int[] base) {
            return view.renderContour(base, level);
        }
    }

    public class TeethTask extends EffectTask {
        public TeethTask(CanvasView view) {
            super(view, CanvasView.LAYER_TEETH);
        }

        @Override
        Bitmap render(int[] base) {
            return view.renderTeeth(base, level);
        }
    }

    /**
     * Writes the edited picture as a PNG to the app's picture folder and opens the share screen
     * with it; RESULT_FINISH then leaves the editor.
     */
    public class SaveTask extends AsyncTask<Integer, Void, File> {
        /**
         * Set in doInBackground from the execute argument and read in onPostExecute to decide
         * whether to leave the editor.
         */
        int code;
        final Bitmap picture;

        public SaveTask(Object unused) {
            // The edited picture is copied at construction, on the main thread, so edits made
            // while saving don't reach the file.
            picture = canvasView.editedPicture();
        }

        @Override
        protected File doInBackground(Integer... codes) {
            code = codes[0];
            return BitmapUtils.savePicture(context, picture, "makeup");
        }

        @Override
        protected void onPostExecute(File file) {
            // A null file means saving failed; the user is told, and the editor stays open even
            // for RESULT_FINISH.
            if (file == null) {
                Toast.makeText(context, R.string.save_failed, Toast.LENGTH_LONG).show();
                return;
            }
            // The share screen gets both the file path and its folder.
            startActivity(new Intent(context, ShareActivity.class).putExtra("imagePath", file.getPath()).putExtra("folder", file.getParent()));
            if (code == RESULT_FINISH) {
                finish();
            }
        }
    }

    /**
     * The picture being edited. The base (mainCanvas) is the source picture with the skin effects
     * (automatic, smoothing, blemishes) blended in; the shown picture (editCanvas) is the base with
     * the makeup layers over it. While compare is held the original shows.
     */
    public static class CanvasView extends View {
        /**
         * The slot numbers are also the drawing order, from foundation at the bottom to eye colour
         * on top, because EffectTask renders and draws slots in index order.
         */
        static final int LAYER_FOUNDATION = 0, LAYER_SMOOTH_REGION = 1, LAYER_ACNE_PATH = 2, LAYER_CONTOUR = 3, LAYER_BLUSH = 4,
                LAYER_EYEBAG = 5, LAYER_TEETH = 6, LAYER_LIP = 7, LAYER_EYECOLOR = 8, LAYERS = 9;

        final BeautyActivity activity;
        /**
         * Never changed: face detection, the skin and effect computations, and the matrixReady
         * display all read it.
         */
        final Bitmap original;
        /**
         * The original with the spots healed by hand; the bottom of the base.
         */
        final Bitmap source;
        /**
         * mainBitmap holds the base and editBitmap the shown picture; each is only drawn through
         * the canvas over it.
         */
        final Bitmap mainBitmap;
        final Bitmap editBitmap;
        public Canvas mainCanvas;
        public Canvas editCanvas;
        final int width, height;
        final Bitmap[] layers = new Bitmap[LAYERS];
        final EffectTask[] renderers = new EffectTask[LAYERS];
        /**
         * Raised by every EffectTask constructor; only the newest task may publish its layers.
         */
        int layerGeneration;
        /**
         * Blend strength of each skin effect in the base, clamped to 100 when drawn.
         */
        int autoLevel, smoothLevel, acneLevel;
        /**
         * Null until PrepareTask or a load method computes them; blend skips a null picture.
         */
        Bitmap smoothBitmap, autoBitmap;
        public Bitmap acneBitmap;

        public boolean hasOverlayPaths, hasMakeupPaths, hasLipPath, hasEyeColor, hasTeethPath, hasBlushPath, hasAcne, hasSmoothRegions, hasLandmarkMesh;
        /**
         * While true, onDraw shows the untouched original instead of the edited picture.
         */
        public volatile boolean matrixReady;
        /**
         * While true, a tap on the picture heals that spot.
         */
        public boolean showOriginal;
        public boolean scrolling;
        /**
         * Maps picture coordinates to view coordinates; pinch, pan and the panel scroll all edit
         * it, and toPicture inverts it.
         */
        public Matrix displayMatrix = new Matrix();
        public int scrollStep;
        public float scrollSteps = 10;
        public int frameDelay = 16;
        /**
         * Set to the height of the first eye's outline; it is also the iris circle's diameter.
         */
        public int brushSize;
        public int intensity;
        /**
         * Radius in picture pixels of the disc that heal fills in.
         */
        public int margin = 20;
        /**
         * The fit-to-view scale from onSizeChanged; pinching never zooms out past it.
         */
        public float minScale = 1f;
        public RectF eyeRectA = new RectF();
        RectF eyeRectB = new RectF();
        public MeshPair<float[], float[]> faceMesh;

        int[] landmarks;
        Rect faceRect;
        PointF eyeBallA, eyeBallB;
        Mask skin, overlayMask, blushMask, lipMask, eyeColorMask, teethMask, acneRegions, smoothRegions, contourMask;
        private final ScaleGestureDetector scaleDetector;
        private float lastX, lastY, downX, downY;
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        CanvasView(BeautyActivity activity, Bitmap picture) {
            super(activity);
            this.activity = activity;
            original = picture;
            width = picture.getWidth();
            height = picture.getHeight();
            source = picture.copy(Bitmap.Config.ARGB_8888, true);
            mainBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
            editBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
            mainCanvas = new Canvas(mainBitmap);
            editCanvas = new Canvas(editBitmap);
            scaleDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float[] values = new float[9];
                    displayMatrix.getValues(values);
                    // A pinch factor below what would reach minScale is raised to it. At scale
                    // 0.72 with minScale 0.72, a factor of 0.9 becomes 1.0.
                    float factor = Math.max(minScale / values[Matrix.MSCALE_X], detector.getScaleFactor());
                    displayMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    invalidate();
                    return true;
                }
            });
        }

        boolean hasFace() {
            return landmarks != null;
        }

        // ---------- the face ----------

        PointF point(int index) {
            // Landmarks are stored as x,y pairs, so landmark 36 sits at array indices 72 and 73.
            return new PointF(landmarks[2 * index], landmarks[2 * index + 1]);
        }

        /**
         * Joins landmarks from through to, both inclusive, into a closed outline.
         */
        Path polygon(int from, int to) {
            Path path = new Path();
            for (int i = from; i <= to; i++) {
                PointF p = point(i);
                if (i == from) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            path.close();
            return path;
        }

        static PointF lerp(PointF a, PointF b, float t) {
            return new PointF(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
        }

        static RectF bounds(Path path) {
            RectF rect = new RectF();
            path.computeBounds(rect, true);
            return rect;
        }

        /**
         * Called off the main thread with the detector's 68 landmarks and face rect.
         */
        void setFace(int[] points, int[] rect) {
            // Requires all 68 landmark pairs (136 values) and four rect values; otherwise the view
            // stays without a face.
            if (points == null || points.length < 136 || rect == null || rect.length < 4) {
                return;
            }
            landmarks = points;
            faceRect = new Rect(rect[0], rect[1], rect[2], rect[3]);
            // Landmarks 36–41 outline one eye and 42–47 the other.
            eyeRectA = bounds(polygon(36, 41));
            eyeRectB = bounds(polygon(42, 47));
            brushSize = (int) eyeRectA.height();
            // The native eyeball search runs on the face crop, so its inputs and results are
            // relative to faceRect.
            Bitmap face = Bitmap.createBitmap(original, faceRect.left, faceRect.top, faceRect.width(), faceRect.height());
            // The mean of both eye centres' y, moved into crop coordinates.
            int eyeY = Math.round((eyeRectA.centerY() + eyeRectB.centerY()) / 2) - faceRect.top;
            // Half the horizontal distance between the two eye centres.
            int delta = Math.round((eyeRectB.centerX() - eyeRectA.centerX()) / 2);
            int[] balls = BeautyJNI.getEyeBallPosition(face, 1, eyeY, delta, Math.max(1, brushSize / 2));
            // Values 0–1 and 3–4 are taken as the two eyeballs and moved back into picture
            // coordinates; a shorter result falls back to the eye outlines' centres.
            if (balls.length >= 6) {
                eyeBallA = new PointF(balls[0] + faceRect.left, balls[1] + faceRect.top);
                eyeBallB = new PointF(balls[3] + faceRect.left, balls[4] + faceRect.top);
            } else {
                eyeBallA = new PointF(eyeRectA.centerX(), eyeRectA.centerY());
                eyeBallB = new PointF(eyeRectB.centerX(), eyeRectB.centerY());
            }
        }

        /**
         * The face from the jaw up to above the brows, without eyes and mouth.
         */
        Path skinPath() {
            Path path = new Path();
            // EVEN_ODD turns the eye and mouth outlines added later into holes in the face area.
            path.setFillType(Path.FillType.EVEN_ODD);
            // The brow points are raised by 15% of the face height, for example 60 px for a 400 px
            // face, to take in the forehead.
            float lift = 0.15f * faceRect.height();
            for (int i = 0; i <= 16; i++) {
                PointF p = point(i);
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            // The brows are walked from 26 back to 17, so the outline continues from the right jaw
            // end and closes back at the left.
            for (int i = 26; i >= 17; i--) {
                PointF p = point(i);
                path.lineTo(p.x, p.y - lift);
            }
            path.close();
            path.addPath(polygon(36, 41));
            path.addPath(polygon(42, 47));
            path.addPath(polygon(48, 59));
            return path;
        }

        Path cheeks(float scale) {
            Path path = new Path();
            // For each side, one eye point and one mouth corner: a circle sits midway between them
            // with a radius of scale times their distance, so 100 px and 0.3 give 30 px.
            for (int[] side : new int[][]{{41, 48}, {46, 54}}) {
                PointF eye = point(side[0]), mouth = point(side[1]);
                PointF centre = lerp(eye, mouth, 0.5f);
                path.addCircle(centre.x, centre.y, scale * (float) Math.hypot(eye.x - mouth.x, eye.y - mouth.y), Path.Direction.CW);
            }
            return path;
        }

        // ---------- masks and layers ----------

        static final class Mask {
            final Rect bounds;
            final int[] alpha;

            Mask(Rect bounds, int[] alpha) {
                this.bounds = bounds;
                this.alpha = alpha;
            }

            /**
             * Outside the bounds the alpha is 0; inside, the array is row-major over the bounds.
             */
            int at(int x, int y) {
                if (!bounds.contains(x, y)) {
                    return 0;
                }
                return alpha[(y - bounds.top) * bounds.width() + x - bounds.left];
            }
        }

        /**
         * The path drawn with soft edges (feather px), optionally inside a clip; null when empty.
         */
        Mask mask(Path path, float feather, Path clip) {
            // The mask covers only the path's bounds, grown for the blur and clipped to the
            // picture.
            RectF area = bounds(path);
            Rect rect = new Rect();
            area.roundOut(rect);
            // The margin is twice the feather plus one; feather 4 grows each side by 9 px.
            rect.inset(-(int) (2 * feather) - 1, -(int) (2 * feather) - 1);
            // A path wholly off the picture gives a null mask, which the callers record in their
            // has* flags.
            if (!rect.intersect(0, 0, width, height)) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-rect.left, -rect.top);
            if (clip != null) {
                canvas.clipPath(clip);
            }
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (feather > 0) {
                fill.setMaskFilter(new BlurMaskFilter(feather, BlurMaskFilter.Blur.NORMAL));
            }
            canvas.drawPath(path, fill);
            int[] alpha = new int[rect.width() * rect.height()];
            bitmap.getPixels(alpha, 0, rect.width(), 0, 0, rect.width(), rect.height());
            for (int i = 0; i < alpha.length; i++) {
                // Only the alpha byte of each drawn pixel is kept, giving values 0–255.
                alpha[i] >>>= 24;
            }
            return new Mask(rect, alpha);
        }

        interface PixelOp {
            int apply(int color, int x, int y);
        }

        /**
         * A layer of the picture's size: inside the mask, the operation's colour over the base at
         * mask x level%; transparent elsewhere. Null when there is nothing to show.
         */
        Bitmap layer(int[] base, Mask mask, int level, PixelOp op) {
            // A null result makes EffectTask leave that layer empty.
            if (mask == null || level <= 0) {
                return null;
            }
            Rect b = mask.bounds;
            int[] out = new int[b.width() * b.height()];
            for (int y = b.top; y < b.bottom; y++) {
                for (int x = b.left; x < b.right; x++) {
                    int i = (y - b.top) * b.width() + x - b.left;
                    // Mask alpha is scaled by the level, capped at 100: alpha 200 at level 50
                    // gives 100.
                    int a = mask.alpha[i] * Math.min(level, 100) / 100;
                    if (a > 0) {
                        // The alpha comes from the mask and the colour from the operation, which
                        // receives the base pixel and its picture coordinates.
                        out[i] = a << 24 | (op.apply(base[y * width + x], x, y) & 0xFFFFFF);
                    }
                }
            }
            // The layer is picture-sized and transparent outside the mask bounds, so it can be
            // drawn at 0,0.
            Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            layer.setPixels(out, 0, b.width(), b.left, b.top, b.width(), b.height());
            return layer;
        }

        static int red(int c) {
            return (c >> 16) & 0xFF;
        }

        static int green(int c) {
            return (c >> 8) & 0xFF;
        }

        static int blue(int c) {
            return c & 0xFF;
        }

        static int lum(int c) {
            // Weighted brightness 0–255: white gives 255, pure red 76.
            return (299 * red(c) + 587 * green(c) + 114 * blue(c)) / 1000;
        }

        static int rgb(float r, float g, float b) {
            return Color.rgb(clamp(r), clamp(g), clamp(b));
        }

        static int clamp(float v) {
            // Rounds to the nearest integer and pins the result into 0–255: 254.6 becomes 255 and
            // -3 becomes 0.
            return (int) Math.max(0, Math.min(255, v + 0.5f));
        }

        /**
         * t = 0 returns a and t = 1 returns b, channel by channel.
         */
        static int mix(int a, int b, float t) {
            return rgb(red(a) + (red(b) - red(a)) * t, green(a) + (green(b) - green(a)) * t, blue(a) + (blue(b) - blue(a)) * t);
        }

        /**
         * Soft light of a tint over a colour, channel by channel.
         */
        static int softLight(int c, int tint) {
            int[] ch = {red(c), green(c), blue(c)}, t = {red(tint), green(tint), blue(tint)};
            float[] out = new float[3];
            for (int i = 0; i < 3; i++) {
                float a = ch[i] / 255f, b = t[i] / 255f;
                // A dark tint channel darkens and a light one brightens: a channel of 64 (0.25)
                // becomes 16 under tint 0 and 128 under tint 255.
                out[i] = 255 * (b < 0.5f ? 2 * a * b + a * a * (1 - 2 * b) : 2 * a * (1 - b) + (float) Math.sqrt(a) * (2 * b - 1));
            }
            return rgb(out[0], out[1], out[2]);
        }

        int[] basePixels() {
            return pixels(mainBitmap);
        }

        static int[] pixels(Bitmap bitmap) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return pixels;
        }

        /**
         * The edited picture, with the filter when one is in effect.
         */
        Bitmap editedPicture() {
            // An immutable copy, so later edits to editBitmap leave it unchanged.
            return editBitmap.copy(Bitmap.Config.ARGB_8888, false);
        }

        // ---------- skin effects (the base) ----------

        /**
         * Skin: the face region, where the colour is skin-like, specks removed.
         */
        void prepareSkinMask() {
            // Starts from the face outline with a 4 px feather, and works only inside that mask's
            // bounds.
            Mask face = mask(skinPath(), 4, null);
            Rect b = face.bounds;
            int[] pixels = new int[b.width() * b.height()];
            original.getPixels(pixels, 0, b.width(), b.left, b.top, b.width(), b.height());
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                // Chroma of the pixel; only pixels whose cb and cr fall inside both ranges count
                // as skin-coloured.
                float cb = 128 - 0.1687f * red(c) - 0.3313f * green(c) + 0.5f * blue(c);
                float cr = 128 + 0.5f * red(c) - 0.4187f * green(c) - 0.0813f * blue(c);
                boolean skinColour = cb >= 77 && cb <= 135 && cr >= 130 && cr <= 180;
                // Also requires the pixel to be well inside the feathered face, at alpha above 96.
                pixels[i] = face.alpha[i] > 96 && skinColour ? Color.WHITE : Color.BLACK;
            }
            Bitmap bw = Bitmap.createBitmap(b.width(), b.height(), Bitmap.Config.ARGB_8888);
            bw.setPixels(pixels, 0, b.width(), 0, 0, b.width(), b.height());
            // The black-and-white picture is cleaned by the native blob removal before it is read
            // back.
            BeautyJNI.removeBlob(bw, 2);
            bw.getPixels(pixels, 0, b.width(), 0, 0, b.width(), b.height());
            int[] alpha = new int[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                // Cleaned white pixels keep the face mask's feathered alpha, and all others drop
                // to 0.
                alpha[i] = (pixels[i] & 0xFF) > 127 ? face.alpha[i] : 0;
            }
            skin = new Mask(b, alpha);
        }

        /**
         * The pixels with alpha from the skin mask, as a picture to blend over the base.
         */
        Bitmap onSkin(int[] pixels) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Replaces each pixel's alpha with the skin mask's and keeps its colour, so
                    // only skin shows when the result is blended over the base.
                    pixels[y * width + x] = skin.at(x, y) << 24 | (pixels[y * width + x] & 0xFFFFFF);
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }

        /**
         * On the skin and away from its edge, where the detail map sees the background.
         */
        boolean inSkin(int x, int y) {
            // All four points 7 px away must also be skin, which keeps spot detection off the
            // skin's edge.
            int r = 7;
            return skin.at(x, y) > 127 && skin.at(x - r, y) > 127 && skin.at(x + r, y) > 127 && skin.at(x, y - r) > 127 && skin.at(x, y + r) > 127;
        }

        Bitmap computeSmooth() {
            // The whole picture is filtered, but onSkin keeps only its skin pixels.
            return onSkin(BeautyJNI.applyBilateralFilter(pixels(original), width, height, 6, 35));
        }

        /**
         * Spots (small dark or bright details against a smoothed copy) on the skin, filled in from
         * around them.
         */
        Bitmap computeAcne() {
            int[] pixels = pixels(original);
            // The filtered copy is turned into a detail map by the native call, whose result is
            // read from the detail array.
            int[] detail = BeautyJNI.applyBilateralFilter(pixels, width, height, 6, 255);
            BeautyJNI.generateDetailMapArray(pixels, detail);
            int[] spots = new int[pixels.length];
            for (int i = 0; i < spots.length; i++) {
                // A blue channel above 80 on inner skin marks a spot.
                spots[i] = (detail[i] & 0xFF) > 80 && inSkin(i % width, i / width) ? Color.WHITE : Color.BLACK;
            }
            Bitmap spotMask = Bitmap.createBitmap(spots, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
            BeautyJNI.removeBlob(spotMask, 1);
            spotMask.getPixels(spots, 0, width, 0, 0, width, height);
            int[] grown = new int[spots.length];
            Arrays.fill(grown, Color.BLACK);
            // Each spot grows into a 5x5 square (2 px each way, clipped at the picture edges), so
            // the fill also covers its rim.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if ((spots[y * width + x] & 0xFF) > 127) {
                        for (int dy = Math.max(0, y - 2); dy <= Math.min(height - 1, y + 2); dy++) {
                            for (int dx = Math.max(0, x - 2); dx <= Math.min(width - 1, x + 2); dx++) {
                                grown[dy * width + dx] = Color.WHITE;
                            }
                        }
                    }
                }
            }
            Bitmap healed = original.copy(Bitmap.Config.ARGB_8888, true);
            // The grown white area is filled in from its surroundings on a copy of the original.
            BeautyJNI.inpaint(healed, Bitmap.createBitmap(grown, width, height, Bitmap.Config.ARGB_8888), 30);
            return onSkin(pixels(healed));
        }

        Bitmap computeAuto() {
            // Uses the blemish-free picture once it exists, so the automatic effect includes
            // blemish removal.
            int[] pixels = BeautyJNI.applyBilateralFilter(pixels(acneBitmap != null ? acneBitmap : original), width, height, 3, 25);
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                // A gentle brightening: 100 becomes 110, and bright values clamp at 255.
                pixels[i] = rgb(red(c) * 1.06f + 4, green(c) * 1.06f + 4, blue(c) * 1.06f + 4);
            }
            return onSkin(pixels);
        }

        /**
         * Computes the automatic picture only when it is missing and a face is known, building the
         * skin mask first if needed.
         */
        public static void loadAutoBitmaps(CanvasView view) {
            if (view.autoBitmap == null && view.hasFace()) {
                if (view.skin == null) {
                    view.prepareSkinMask();
                }
                view.autoBitmap = view.computeAuto();
            }
        }

        public static void loadSkinBitmaps(CanvasView view) {
            if (view.smoothBitmap == null && view.hasFace()) {
                if (view.skin == null) {
                    view.prepareSkinMask();
                }
                view.smoothBitmap = view.computeSmooth();
            }
        }

        /**
         * Unlike the two loaders above, this one recomputes the picture every time a face is
         * known.
         */
        public static void loadAcneBitmap(CanvasView view) {
            if (view.hasFace()) {
                if (view.skin == null) {
                    view.prepareSkinMask();
                }
                view.acneBitmap = view.computeAcne();
            }
        }

        public static void redrawAutoSkin(CanvasView view) {
            view.setBaseLevel(MakeupMode.AUTO, view.intensity);
        }

        public static void redrawSmoothing(CanvasView view) {
            view.setBaseLevel(MakeupMode.SMOOTH, view.intensity);
        }

        public static void redrawAcne(CanvasView view) {
            view.setBaseLevel(MakeupMode.ACNE, view.intensity);
        }

        /**
         * Any mode other than AUTO or SMOOTH sets the blemish level.
         */
        void setBaseLevel(MakeupMode mode, int level) {
            if (mode == MakeupMode.AUTO) {
                autoLevel = level;
            } else if (mode == MakeupMode.SMOOTH) {
                smoothLevel = level;
            } else {
                acneLevel = level;
            }
            redrawBase();
        }

        void redrawBase() {
            // The base is rebuilt from the healed source each time, so levels replace earlier
            // blends instead of stacking on them.
            mainCanvas.drawBitmap(source, 0, 0, null);
            blend(acneBitmap, acneLevel);
            blend(smoothBitmap, smoothLevel);
            blend(autoBitmap, autoLevel);
            // A task for layer -1 replaces no renderer; it re-renders every makeup layer over the
            // new base with the settings each renderer captured.
            activity.new EffectTask(this, -1) {
                @Override
                Bitmap render(int[] base) {
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        private void blend(Bitmap effect, int level) {
            if (effect != null && level > 0) {
                Paint alpha = new Paint();
                // Level 50 gives alpha 127; levels above 100 act as 100.
                alpha.setAlpha(255 * Math.min(level, 100) / 100);
                mainCanvas.drawBitmap(effect, 0, 0, alpha);
            }
        }

        /**
         * Heals a disc of radius margin around a picture point: filled in from around it.
         */
        void heal(float x, float y) {
            // The patch is six radii wide around the tap: margin 20 gives a 120x120 area with a
            // disc of radius 20.
            int r = Math.max(2, margin), size = 6 * r;
            Rect area = new Rect((int) x - size / 2, (int) y - size / 2, (int) x + size / 2, (int) y + size / 2);
            if (!area.intersect(0, 0, width, height)) {
                return;
            }
            // The patch is taken from source, so successive heals build on each other.
            Bitmap patch = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height()).copy(Bitmap.Config.ARGB_8888, true);
            Bitmap disc = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(disc);
            // Black keeps pixels and white marks the disc to fill in.
            canvas.drawColor(Color.BLACK);
            Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
            white.setColor(Color.WHITE);
            canvas.drawCircle(x - area.left, y - area.top, r, white);
            BeautyJNI.inpaint(patch, disc, 40);
            // The healed patch is written back into source, then the base and the shown picture
            // are rebuilt from it.
            new Canvas(source).drawBitmap(patch, area.left, area.top, null);
            redrawBase();
            refreshView(this);
            invalidate();
        }

        // ---------- makeup layers ----------

        public void initOverlayPaths() {
            if (hasFace()) {
                if (skin == null) {
                    prepareSkinMask();
                }
                // Foundation shares the skin mask itself rather than a copy.
                overlayMask = skin;
                hasOverlayPaths = true;
            }
        }

        Bitmap renderFoundation(int[] base, int level, int tint) {
            // Foundation is capped at 70% of the level: level 80 gives 56.
            return layer(base, overlayMask, level * 7 / 10, (c, x, y) -> softLight(c, tint));
        }

        public void buildMakeupPaths(int kind) {
            // Only kind 1 builds a mask; other values leave the blush mask as it is.
            if (hasFace() && kind == 1) {
                // The cheek circles are feathered by 12% of the face width.
                blushMask = mask(cheeks(0.3f), 0.12f * faceRect.width(), null);
                hasMakeupPaths = blushMask != null;
            }
        }

        Bitmap renderBlush(int[] base, int level, int color) {
            // Up to 60% strength, with the colour 70% of the way from the skin to the blush.
            return layer(base, blushMask, level * 6 / 10, (c, x, y) -> mix(c, color, 0.7f));
        }

        public void initLipPath() {
            if (hasFace()) {
                Path lips = polygon(48, 59);
                lips.setFillType(Path.FillType.EVEN_ODD);
                // With EVEN_ODD, the inner mouth outline (60–67) cuts a hole, so only the lips are
                // coloured.
                lips.addPath(polygon(60, 67));
                lipMask = mask(lips, 2, null);
                hasLipPath = lipMask != null;
            }
        }

        /**
         * Lipstick keeping the lips' shading; with gloss, the brightest parts turn to highlights.
         */
        Bitmap renderLip(int[] base, int level, int color, boolean gloss) {
            // The floor of 1 keeps a black lipstick from dividing by zero.
            int colorLum = Math.max(1, lum(color));
            return layer(base, lipMask, level, (c, x, y) -> {
                // The lip's own brightness scales the colour: lip brightness 90 under a colour of
                // brightness 120 gives 0.75, capped at 1.6.
                float shade = Math.min(1.6f, lum(c) / (float) colorLum);
                int tinted = rgb(red(color) * shade, green(color) * shade, blue(color) * shade);
                return gloss && lum(c) > 150 ? mix(tinted, Color.WHITE, 0.5f) : tinted;
            });
        }

        public void initEyeColorMask() {
            if (hasFace() && eyeBallA != null) {
                Path irises = new Path();
                irises.addCircle(eyeBallA.x, eyeBallA.y, brushSize / 2f, Path.Direction.CW);
                irises.addCircle(eyeBallB.x, eyeBallB.y, brushSize / 2f, Path.Direction.CW);
                Path eyes = polygon(36, 41);
                eyes.addPath(polygon(42, 47));
                // The iris circles are clipped to the eye outlines so that eyelids and skin stay
                // untouched.
                eyeColorMask = mask(irises, 1, eyes);
                hasEyeColor = eyeColorMask != null;
            }
        }

        /**
         * The iris in the new colour at its own brightness; the pupil and highlights stay.
         */
        Bitmap renderEyeColor(int[] base, int level, int color) {
            return layer(base, eyeColorMask, level, (c, x, y) -> {
                int l = lum(c);
                if (l < 40 || l > 200) {
                    return c;
                }
                // Brightness 128 gives shade 1.4, so the colour follows the iris's own light and
                // dark.
                float shade = 0.4f + l / 128f;
                return rgb(red(color) * shade, green(color) * shade, blue(color) * shade);
            });
        }

        public void initTeethPath() {
            if (hasFace()) {
                teethMask = mask(polygon(60, 67), 1, null);
                hasTeethPath = teethMask != null;
            }
        }

        /**
         * Bright, little saturated pixels of the mouth lose their yellow and are lifted.
         */
        Bitmap renderTeeth(int[] base, int level) {
            return layer(base, teethMask, level, (c, x, y) -> {
                int l = lum(c);
                int max = Math.max(red(c), Math.max(green(c), blue(c))), min = Math.min(red(c), Math.min(green(c), blue(c)));
                // Dark pixels and strongly coloured ones, such as the lips, are left as they are.
                if (l < 90 || max - min > 110) {
                    return c;
                }
                // Brightness 160 becomes a grey of 194; the result is capped at 255.
                float lifted = Math.min(255, l * 1.15f + 10);
                return rgb(lifted, lifted, lifted);
            });
        }

        /**
         * For each eye, the band under its lower lid: the lid points and the same points lowered.
         */
        public void initLandmarkMesh() {
            if (hasFace()) {
                // Each lid is listed along its lower edge, outer to inner for one eye, so its band
                // follows the lid.
                faceMesh = new MeshPair<>(eyeBag(new int[]{36, 41, 40, 39}, 0), eyeBag(new int[]{42, 47, 46, 45}, 0));
                hasLandmarkMesh = true;
            }
        }

        float[] eyeBag(int[] lid, int progress) {
            // An eye 20 px high gives a band 24 px deep at progress 0 and 44 px at progress 60.
            float depth = eyeRectA.height() * (1.2f + progress / 60f);
            float[] mesh = new float[4 * lid.length];
            for (int i = 0; i < lid.length; i++) {
                // The lower row takes the lid points in reverse, so the band's outline runs along
                // the lid and back beneath it without crossing.
                PointF top = point(lid[i]), bottom = point(lid[lid.length - 1 - i]);
                mesh[2 * i] = top.x;
                mesh[2 * i + 1] = top.y;
                mesh[2 * (lid.length + i)] = bottom.x;
                mesh[2 * (lid.length + i) + 1] = bottom.y + depth;
            }
            return mesh;
        }

        /**
         * The stronger the correction, the further down the band reaches.
         */
        public void updateEyeBagPoints(MeshPair<float[], float[]> mesh, int progress) {
            faceMesh = new MeshPair<>(eyeBag(new int[]{36, 41, 40, 39}, progress), eyeBag(new int[]{42, 47, 46, 45}, progress));
        }

        static Path meshPath(float[] mesh) {
            Path path = new Path();
            path.moveTo(mesh[0], mesh[1]);
            for (int i = 2; i < mesh.length; i += 2) {
                path.lineTo(mesh[i], mesh[i + 1]);
            }
            path.close();
            return path;
        }

        /**
         * The under-eye bands evened out (the band between eyes and mouth cleaned of dark
         * details) and lightened toward the cheek below.
         */
        Bitmap renderEyeBag(int[] base, int level) {
            // faceMesh is read once, so this render uses one consistent band even if the field is
            // replaced meanwhile.
            MeshPair<float[], float[]> mesh = faceMesh;
            if (mesh == null || level <= 0) {
                return null;
            }
            Path bands = meshPath(mesh.first());
            bands.addPath(meshPath(mesh.second()));
            Mask bandMask = mask(bands, 0.2f * eyeRectA.height() + 1, null);
            Bitmap even = Bitmap.createBitmap(base, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
            BeautyJNI.inpaintRegion(even, Math.round(point(51).y), Math.round(eyeRectA.bottom));
            int[] evened = pixels(even);
            // The cheek colour is sampled 2.5 eye heights below landmark 41, clamped to the last
            // picture row.
            int cheek = base[Math.min(height - 1, Math.round(point(41).y + 2.5f * eyeRectA.height())) * width + Math.round(point(41).x)];
            return layer(base, bandMask, level, (c, x, y) -> {
                int e = evened[y * width + x];
                // The per-channel maximum with the cheek colour can only lighten the band, never
                // darken it.
                return rgb(Math.max(red(e), red(cheek)), Math.max(green(e), green(cheek)), Math.max(blue(e), blue(cheek)));
            });
        }

        /**
         * Forehead, both cheeks and the chin.
         */
        Path regions() {
            // Cheek circles at 0.35, a forehead strip above the brows and an oval on the chin; all
            // offsets scale with the face height.
            Path path = cheeks(0.35f);
            PointF browL = point(19), browR = point(24), chin = point(8), lip = point(57);
            float up = 0.12f * faceRect.height();
            path.addRect(browL.x, browL.y - up, browR.x, browL.y - 0.02f * faceRect.height(), Path.Direction.CW);
            path.addOval(new RectF(point(6).x, lip.y + 0.02f * faceRect.height(), point(10).x, chin.y - 0.01f * faceRect.height()), Path.Direction.CW);
            return path;
        }

        public void initAcnePaths() {
            if (hasFace()) {
                acneRegions = mask(regions(), 3, null);
                hasAcne = acneRegions != null;
            }
        }

        /**
         * Inside the regions, spots found by the detail map are filled with the nearest calm
         * patch of skin.
         */
        Bitmap renderAcneRegions(int[] base, int level) {
            Mask m = acneRegions;
            if (m == null || level <= 0) {
                return null;
            }
            Rect b = m.bounds;
            int w = b.width(), h = b.height();
            int[] area = new int[w * h];
            // Cuts the mask bounds out of the base pixel array with the picture width as stride.
            Bitmap crop = Bitmap.createBitmap(base, b.top * width + b.left, width, w, h, Bitmap.Config.ARGB_8888);
            int[] pixels = pixels(crop);
            int[] detail = BeautyJNI.applyBilateralFilter(pixels, w, h, 6, 255);
            BeautyJNI.generateDetailMapArray(pixels, detail);
            for (int i = 0; i < area.length; i++) {
                // A pixel is filled only if it is detailed enough and well inside the regions
                // mask.
                area[i] = (detail[i] & 0xFF) > 80 && m.alpha[i] > 127 ? 1 : 0;
            }
            Bitmap detailMap = Bitmap.createBitmap(detail, w, h, Bitmap.Config.ARGB_8888);
            int[] filled = BeautyJNI.filterPixelsNN(w, h, detailMap, w, h, 8, 8, 2, 1, pixels, area, new float[0], 0, new int[0], new int[0]);
            // Flagged pixels take the filled colour and others keep the base, all weighted by the
            // mask and level.
            return layer(base, m, level, (c, x, y) -> area[(y - b.top) * w + x - b.left] != 0 ? filled[(y - b.top) * w + x - b.left] : c);
        }

        public void initSmoothRegions() {
            if (hasFace()) {
                // The same regions as the blemish mask, but with a softer 6 px feather.
                smoothRegions = mask(regions(), 6, null);
                hasSmoothRegions = smoothRegions != null;
            }
        }

        /**
         * The regions evened out (patch-weighted denoise) and brightened.
         */
        Bitmap renderSmoothRegions(int[] base, int level) {
            Mask m = smoothRegions;
            if (m == null || level <= 0) {
                return null;
            }
            Rect b = m.bounds;
            int w = b.width();
            Bitmap crop = Bitmap.createBitmap(base, b.top * width + b.left, width, w, b.height(), Bitmap.Config.ARGB_8888);
            int[] denoised = BeautyJNI.filterPixelsNN2(w, b.height(), crop, w, b.height(), 3, 3, 1, 1, 20, 80, pixels(crop),
                    new float[0], 0, new int[0], new int[0]);
            return layer(base, m, level, (c, x, y) -> {
                int d = denoised[(y - b.top) * w + x - b.left];
                // The denoised colour is brightened slightly: 100 becomes 116.
                return rgb(red(d) * 1.08f + 8, green(d) * 1.08f + 8, blue(d) * 1.08f + 8);
            });
        }

        public void initBlushPath() {
            if (hasFace()) {
                Path contour = new Path();
                // For each side, a quadrilateral from two jaw points, pulled inward toward that
                // side's mouth corner.
                for (int[] side : new int[][]{{1, 3, 48}, {15, 13, 54}}) {
                    PointF top = point(side[0]), low = point(side[1]), mouth = point(side[2]);
                    PointF inLow = lerp(low, mouth, 0.3f), inTop = lerp(top, mouth, 0.25f);
                    contour.moveTo(top.x, top.y);
                    contour.lineTo(low.x, low.y);
                    contour.lineTo(inLow.x, inLow.y);
                    contour.lineTo(inTop.x, inTop.y);
                    contour.close();
                }
                contourMask = mask(contour, 0.04f * faceRect.width(), null);
                hasBlushPath = contourMask != null;
            }
        }

        /**
         * Contour shading under the cheekbones.
         */
        Bitmap renderContour(int[] base, int level) {
            // Up to half strength; green and blue are darkened more than red, for a warm shadow.
            return layer(base, contourMask, level * 5 / 10, (c, x, y) -> rgb(red(c) * 0.75f, green(c) * 0.7f, blue(c) * 0.7f));
        }

        /**
         * The shown picture: the base with every makeup layer, then the filter in effect; in the
         * filter mode the filter panel always gets the picture, so its sliders work without a filter.
         */
        public static void refreshView(CanvasView view) {
            // Starts from the base each time, so layers and the filter never stack across
            // refreshes.
            view.editCanvas.drawBitmap(view.mainBitmap, 0, 0, null);
            for (Bitmap layer : view.layers) {
                if (layer != null) {
                    view.editCanvas.drawBitmap(layer, 0, 0, null);
                }
            }
            BeautyActivity activity = view.activity;
            // The filter runs when one is chosen, when the effect fragment's parameters are
            // active, or in FILTER mode.
            if (activity.selectedFilterIndex != 0 || activity.effectFragment.getParameter().isActive() || activity.currentMode == MakeupMode.FILTER) {
                activity.effectFragment.filter(view.editBitmap, activity.selectedFilterIndex);
            }
        }

        // ---------- display and touch ----------

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Fits the whole picture and centres it: 1500x1000 in a 1080x1920 view gives scale
            // 0.72 and a 600 px top offset.
            minScale = Math.min(w / (float) width, h / (float) height);
            displayMatrix.setScale(minScale, minScale);
            displayMatrix.postTranslate((w - width * minScale) / 2, (h - height * minScale) / 2);
        }

        public void startScroll(float dx, float dy) {
            scrollStep = 0;
            scrolling = true;
            // ScrollStepRunnable receives the distance; scrollStep and scrolling are reset here so
            // the scroll starts again from step 0.
            post(new ScrollStepRunnable(this, dx, dy));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws through displayMatrix, so the bitmap stays in picture coordinates.
            canvas.drawBitmap(matrixReady ? original : editBitmap, displayMatrix, paint);
            // In eye adjustment, rings mark both irises, drawn in picture coordinates through the
            // same matrix.
            if (activity.currentMode == MakeupMode.LANDMARK && eyeBallA != null) {
                Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
                ring.setStyle(Paint.Style.STROKE);
                ring.setColor(Color.WHITE);
                ring.setStrokeWidth(2);
                canvas.save();
                canvas.concat(displayMatrix);
                canvas.drawCircle(eyeBallA.x, eyeBallA.y, brushSize / 2f, ring);
                canvas.drawCircle(eyeBallB.x, eyeBallB.y, brushSize / 2f, ring);
                canvas.restore();
            }
        }

        PointF toPicture(float x, float y) {
            Matrix inverse = new Matrix();
            displayMatrix.invert(inverse);
            float[] p = {x, y};
            inverse.mapPoints(p);
            return new PointF(p[0], p[1]);
        }

        /**
         * Pinch zooms; a drag pans, or in eye adjustment moves the nearer iris; a tap in the heal
         * state heals there.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touches are swallowed while the panel scroll animates.
            if (scrolling) {
                return true;
            }
            // The scale detector sees every event first, and its progress then keeps drags from
            // panning during a pinch.
            scaleDetector.onTouchEvent(event);
            float x = event.getX(), y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = x;
                    downY = lastY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                        if (activity.currentMode == MakeupMode.LANDMARK && eyeBallA != null) {
                            PointF p = toPicture(x, y);
                            // The nearer of the two eyeballs, in picture coordinates, jumps to the
                            // finger.
                            PointF ball = Math.hypot(p.x - eyeBallA.x, p.y - eyeBallA.y) < Math.hypot(p.x - eyeBallB.x, p.y - eyeBallB.y) ? eyeBallA : eyeBallB;
                            ball.set(p);
                        } else {
                            displayMatrix.postTranslate(x - lastX, y - lastY);
                        }
                        invalidate();
                    }
                    // The last point is updated on every move, even during a pinch, so the next
                    // pan step does not jump.
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a lift within 10 view pixels of the press counts as a tap; a drag never
                    // heals.
                    if (showOriginal && Math.hypot(x - downX, y - downY) < 10) {
                        PointF p = toPicture(x, y);
                        heal(p.x, p.y);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
