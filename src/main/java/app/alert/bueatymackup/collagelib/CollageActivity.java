/*
 * Runs the collage editor. onCreate reads and trims the photo paths, adds a CollageCanvas, wires
 * the seek bars, colour swatches, filter fragment and buttons, then starts loading the photos.
 * Once its width is known, the canvas builds every layout and picks the first with enough slots.
 * It draws the background, clipped photos, borders and selection mark in a square space of side
 * size, scaled to the view. Touches are mapped back through the layout transform to select and
 * move a slot's photo. Texts and stickers are views in decorateLayout and are drawn over the
 * collage only when SaveImageTask renders it for saving.
 */
package app.alert.bueatymackup.collagelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.elvalia.lyrebirdlibrary.Parameter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.alert.bueatymackup.R;
import app.alert.bueatymackup.canvastext.TextData;
import app.alert.bueatymackup.sticker.StickerData;
import unnamed.ApplyFilterDialogListener;
import unnamed.BaseCompatActivity;
import unnamed.BitmapUtils;
import unnamed.CancelDialogListener;
import unnamed.CanvasTextView;
import unnamed.CollageAnimationTicker;
import unnamed.CollageIndexListener;
import unnamed.CollageItem;
import unnamed.CollageOkDialogListener;
import unnamed.CollageRotationListener;
import unnamed.CollageSeekBarListener;
import unnamed.ColorPickerAdapter;
import unnamed.EaseOutQuintInterpolator;
import unnamed.EmptyDialogListener;
import unnamed.ExitDialogListener;
import unnamed.FilterFragment;
import unnamed.FilterResultListener;
import unnamed.HostFragment;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader2;
import unnamed.MosaicTileSet;
import unnamed.Piece;
import unnamed.PieceList;
import unnamed.PolygonGlyphSet;
import unnamed.RotationGestureDetector2;
import unnamed.SaveDialogListener2;
import unnamed.ScrollLeftRunnable;
import unnamed.ScrollRightRunnable;
import unnamed.SelectionGroup;
import unnamed.ShareActivity2;
import unnamed.Sticker;
import unnamed.StickerLibHelper;
import unnamed.StickerPickerFragment;
import unnamed.StickerView;
import unnamed.SquareShapeSet;
import unnamed.SubdivisionPattern;
import unnamed.TangramPieces;
import unnamed.TangramSet;
import unnamed.TextLibManager;

/**
 * The photo collage editor: the photos of the extra imagePaths (the selected one first) in the
 * polygons of a layout chosen from every layout of the six sets, with border, corners, padding,
 * tilt, background colour or blur, per-photo filters, and save to the share screen.
 */
public class CollageActivity extends BaseCompatActivity implements View.OnClickListener, StickerPickerFragment.SelectionListener {
    /**
     * Caps both the number of paths kept in onCreate and the length of the per-slot arrays photos,
     * shown and filterParameters, so slot indices stay within 0..12.
     */
    static final int MAX_PHOTOS = 13;
    static final int PHOTO_SIZE = 1024;

    public CollageCanvas collageView;
    /**
     * The slot whose filter settings were last stored through setParameter, or -1 before any.
     * selectLayout reads it to offer re-applying that filter after the layout changes.
     */
    public int filterIndex = -1;
    public SeekBar filterSeekBar, filterSeekBar2;
    public Activity activity = this;
    public FilterFragment filterFragment;
    /**
     * Never null after onCreate. Its size decides which layout onSizeChanged shows first.
     */
    ArrayList<String> photoPaths;
    ColorPickerAdapter colorAdapter;
    final TextLibManager textLibManager = new TextLibManager();
    StickerPickerFragment stickerPicker;
    ViewGroup decorateLayout;
    HorizontalScrollView layoutScroll;
    /**
     * The order is fixed: index 0 is the layout panel, 1 the adjust panel and 2 the background
     * panel, matching the open index computed in onClick.
     */
    private View[] panels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        photoPaths = getIntent().getStringArrayListExtra("imagePaths");
        // The extra may be absent; an empty list stands in so that the later size calls and the
        // loader still work.
        if (photoPaths == null) {
            photoPaths = new ArrayList<>();
        }
        // Removing the element at MAX_PHOTOS repeatedly drops every path past the thirteenth. For
        // example, 15 paths take two removals.
        while (photoPaths.size() > MAX_PHOTOS) {
            photoPaths.remove(MAX_PHOTOS);
        }
        collageView = new CollageCanvas(this);
        ((ViewGroup) findViewById(R.id.collageFrame)).addView(collageView, 0);
        decorateLayout = (ViewGroup) findViewById(R.id.decorateLayout);
        // After recreation, the texts are rebuilt into decorateLayout. A pattern picker left on
        // the back stack is found by its tag and pointed at the new canvas, because the old canvas
        // object is gone.
        if (savedInstanceState != null) {
            textLibManager.restoreItems(this, savedInstanceState, decorateLayout, R.id.textContainer, null);
            textLibManager.refreshTextEditor(this, decorateLayout, R.id.textContainer);
            HostFragment patterns = (HostFragment) getSupportFragmentManager().findFragmentByTag("HostFragment");
            if (patterns != null) {
                patterns.setListener(collageView);
            }
        }

        CollageSeekBarListener seekBarListener = new CollageSeekBarListener(this);
        for (int id : new int[]{R.id.borderWidthSeekBar, R.id.cornerSeekBar, R.id.paddingSeekBar, R.id.rotateSeekBar, R.id.filterSeekBar, R.id.filterSeekBar2}) {
            ((SeekBar) findViewById(id)).setOnSeekBarChangeListener(seekBarListener);
        }
        filterSeekBar = (SeekBar) findViewById(R.id.filterSeekBar);
        filterSeekBar2 = (SeekBar) findViewById(R.id.filterSeekBar2);

        colorAdapter = new ColorPickerAdapter(SWATCHES, new CollageIndexListener(this), Color.TRANSPARENT, getResources().getColor(R.color.accent), false, true);
        RecyclerView colors = (RecyclerView) findViewById(R.id.colorList);
        colors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colors.setAdapter(colorAdapter);

        filterFragment = new FilterFragment();
        filterFragment.setFilterListener(new FilterResultListener(this));
        // commitNow adds the fragment, already hidden, before onCreate returns. Later calls to
        // show, hide and isVisible therefore find it attached.
        getSupportFragmentManager().beginTransaction().add(R.id.filterContainer, filterFragment).hide(filterFragment).commitNow();

        layoutScroll = (HorizontalScrollView) findViewById(R.id.layoutScroll);
        panels = new View[]{findViewById(R.id.layoutPanel), findViewById(R.id.adjustPanel), findViewById(R.id.backgroundPanel)};
        for (int id : new int[]{R.id.layoutButton, R.id.adjustButton, R.id.backgroundButton, R.id.filterButton, R.id.collageSaveButton,
                R.id.collageBackButton, R.id.scrollLeftButton, R.id.scrollRightButton, R.id.textButton, R.id.stickerButton, R.id.patternButton}) {
            findViewById(id).setOnClickListener(this);
        }

        collageView.loadState = 1;
        new ImageLoader2(this, new ImageLoadCallback(this)).loadPhotos(photoPaths, PHOTO_SIZE);
    }

    /**
     * setCollageColor looks up CollageCanvas.COLORS with a swatch position, so this array and
     * COLORS must stay the same length (eight) and in the same order.
     */
    static final int[] SWATCHES = {R.drawable.swatch_white, R.drawable.swatch_black, R.drawable.swatch_pink, R.drawable.swatch_red,
            R.drawable.swatch_yellow, R.drawable.swatch_green, R.drawable.swatch_blue, R.drawable.swatch_purple};

    /**
     * One thumbnail per layout of every set, in the strip; a tap chooses that layout.
     */
    void showLayoutStrip() {
        LinearLayout strip = (LinearLayout) findViewById(R.id.layoutStrip);
        strip.removeAllViews();
        // The thumbnail side is 48 dp converted to pixels. Each view is 8 pixels larger than that
        // to leave room for its 4-pixel padding on every side.
        int thumb = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < collageView.layouts.size(); i++) {
            ImageView view = new ImageView(this);
            view.setImageBitmap(collageView.thumbnail(i, thumb));
            view.setPadding(4, 4, 4, 4);
            // A final copy of the loop index, so that each click lambda captures its own layout
            // number.
            final int layout = i;
            view.setOnClickListener(v -> selectLayout(layout));
            strip.addView(view, thumb + 8, thumb + 8);
        }
    }

    /**
     * Shows the layout; its photos take their place anew (without filters), and the last filter
     * can be applied again.
     */
    public void selectLayout(int index) {
        collageView.showLayout(index);
        // showLayout has just copied the unfiltered photos into shown, so every filter has
        // disappeared from the screen. The dialog is offered only when a filter was stored for the
        // filterIndex slot.
        if (filterIndex >= 0 && collageView.filterParameters[filterIndex] != null) {
            new AlertDialog.Builder(this).setMessage(R.string.apply_filter_again)
                    .setPositiveButton(R.string.apply, new ApplyFilterDialogListener(this))
                    .setNegativeButton(R.string.skip, new EmptyDialogListener(this)).show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layoutButton || id == R.id.adjustButton || id == R.id.backgroundButton) {
            // Maps the button to a panel index: layout 0, adjust 1, background 2.
            int open = id == R.id.layoutButton ? 0 : id == R.id.adjustButton ? 1 : 2;
            for (int i = 0; i < panels.length; i++) {
                // Only the chosen panel can become visible, and it does so only if it was hidden.
                // Tapping the button of the open panel therefore closes it, and at most one panel
                // is ever open.
                panels[i].setVisibility(i == open && panels[i].getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
            }
            if (open == 0) {
                // Posted, so the scroll runs from the message queue after this click returns.
                layoutScroll.post(new ScrollLeftRunnable(this, layoutScroll));
            }
        } else if (id == R.id.scrollLeftButton) {
            layoutScroll.post(new ScrollLeftRunnable(this, layoutScroll));
        } else if (id == R.id.scrollRightButton) {
            layoutScroll.post(new ScrollRightRunnable(this, layoutScroll));
        } else if (id == R.id.filterButton) {
            int slot = collageView.selectedItemIndex;
            // A filter needs a selected slot that already holds a loaded photo. selectedItemIndex
            // is -1 until a tap lands on a slot, and again after a tap that misses every slot.
            if (slot < 0 || collageView.photos[slot] == null) {
                Toast.makeText(this, R.string.select_photo_first, Toast.LENGTH_SHORT).show();
            } else {
                // The fragment gets the original photo, not the filtered one on screen, together
                // with that slot's stored settings.
                filterFragment.setSource(collageView.photos[slot], collageView.filterParameters[slot]);
                setFilterFragmentVisible(true);
            }
        } else if (id == R.id.collageSaveButton) {
            new AlertDialog.Builder(this).setMessage(R.string.save_question)
                    .setPositiveButton(R.string.save, new CollageOkDialogListener(this))
                    .setNegativeButton(android.R.string.cancel, new CancelDialogListener(this)).show();
        } else if (id == R.id.collageBackButton) {
            onBackPressed();
        } else if (id == R.id.textButton) {
            textLibManager.showTextEditor(this, decorateLayout, R.id.textContainer);
        } else if (id == R.id.stickerButton) {
            showStickerPicker();
        } else if (id == R.id.patternButton) {
            HostFragment patterns = new HostFragment();
            patterns.setListener(collageView);
            // The tag lets onCreate find this fragment after recreation. The back-stack entry
            // makes onBackPressed pop it before anything else except the text editor.
            getSupportFragmentManager().beginTransaction().add(R.id.content, patterns, "HostFragment").addToBackStack("HostFragment").commit();
        }
    }

    /**
     * A fresh picker opens, counting the stickers already on the picture.
     */
    void showStickerPicker() {
        stickerPicker = new StickerPickerFragment();
        stickerPicker.setListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.stickerContainer, stickerPicker).commitNow();
        int placed = 0;
        // Only StickerView children are counted; texts in the same layout are not.
        for (int i = 0; i < decorateLayout.getChildCount(); i++) {
            placed += decorateLayout.getChildAt(i) instanceof StickerView ? 1 : 0;
        }
        stickerPicker.updateCount(placed);
        findViewById(R.id.stickerContainer).setVisibility(View.VISIBLE);
    }

    void hideStickerPicker() {
        findViewById(R.id.stickerContainer).setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().remove(stickerPicker).commit();
        stickerPicker = null;
    }

    /**
     * Each picked sticker is placed on the picture, a little apart from the last, and the picker
     * closes.
     */
    @Override
    public void onSelected(Sticker[] stickers) {
        // The delete and rotate handle bitmaps are decoded once and shared by every sticker of
        // this pick.
        Bitmap delete = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
        Bitmap rotate = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_rotate);
        for (int i = 0; i < stickers.length; i++) {
            Sticker sticker = stickers[i];
            // A file path, when present, wins over the resource id, both for the data and for the
            // bitmap.
            StickerData data = sticker.getPath() != null ? new StickerData(sticker.getPath()) : new StickerData(sticker.getResId());
            Bitmap bitmap = sticker.getPath() != null ? BitmapFactory.decodeFile(sticker.getPath()) : BitmapFactory.decodeResource(getResources(), sticker.getResId());
            // Each sticker is centred in the collage's square of side size, and each later one is
            // shifted 20 px right and down. For example, the third (i = 2) sits 40 px right of and
            // below the centre.
            data.matrix.setTranslate((collageView.size - bitmap.getWidth()) / 2f + 20 * i, (collageView.size - bitmap.getHeight()) / 2f + 20 * i);
            StickerView view = new StickerView(this, bitmap, data, delete, rotate, sticker.getResId(), sticker.getPath());
            view.setTextAndStickerSelectedListner(StickerLibHelper.createSelectionListener(decorateLayout));
            decorateLayout.addView(view);
        }
        hideStickerPicker();
    }

    @Override
    public void onCleared() {
        hideStickerPicker();
    }

    /**
     * The confirmed save: the collage is written and handed to the share screen.
     */
    public void handleDialogConfirm() {
        // The constructor renders the picture right away, on this thread. The 4 passed to execute
        // becomes the request code of the share screen.
        new SaveImageTask(null).execute(4);
    }

    public void setFilterFragmentVisible(boolean visible) {
        // The container's visibility and the fragment's hidden state change together;
        // onBackPressed tests the fragment's isVisible.
        findViewById(R.id.filterContainer).setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            getSupportFragmentManager().beginTransaction().show(filterFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(filterFragment).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the text items are written; the photos are loaded again from the intent's paths in
        // onCreate.
        textLibManager.saveItemsToBundle(outState, decorateLayout, null);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: an open text editor, then the fragment back stack
        // (the pattern picker), then the sticker picker, then the filter panel. Only when none of
        // these applies does the leave dialog appear.
        if (textLibManager.closeTextEditor(this)) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        if (stickerPicker != null) {
            stickerPicker.handleBack();
            return;
        }
        if (filterFragment.isVisible()) {
            setFilterFragmentVisible(false);
            return;
        }
        new AlertDialog.Builder(this).setMessage(R.string.collage_leave_question)
                .setPositiveButton(R.string.save, new SaveDialogListener2(this))
                .setNegativeButton(R.string.leave, new ExitDialogListener(this))
                .setNeutralButton(android.R.string.cancel, new CancelDialogListener(this)).show();
    }

    /**
     * Writes the collage as a PNG to the app's picture folder, then opens the share screen for a
     * result with the given request code.
     */
    public class SaveImageTask extends AsyncTask<Integer, Void, File> {
        /**
         * The picture is rendered in the constructor, on the UI thread, because rendering reads
         * views. Only writing the file happens in doInBackground.
         */
        final Bitmap picture;
        int request;

        public SaveImageTask(Object unused) {
            picture = collageView.renderPicture();
        }

        @Override
        protected File doInBackground(Integer... codes) {
            // Kept for onPostExecute, which runs on the UI thread after the file is written.
            request = codes[0];
            return BitmapUtils.savePicture(CollageActivity.this, picture, "collage");
        }

        @Override
        protected void onPostExecute(File file) {
            // A null result is reported as a failed save, and the share screen is not opened.
            if (file == null) {
                Toast.makeText(CollageActivity.this, R.string.save_failed, Toast.LENGTH_LONG).show();
                return;
            }
            startActivityForResult(new Intent(CollageActivity.this, ShareActivity2.class).putExtra("imagePath", file.getPath()), request);
        }
    }

    /**
     * The collage: background (colour, or the first photo blurred), then the current layout's
     * slots, each showing its photo clipped to its polygon (and its connector's shape), with the
     * border between slots showing the background.
     */
    public static class CollageCanvas extends View implements ImageLoader2.LoadListener {
        /**
         * The fill for a slot with no photo, and for every polygon in the layout thumbnails.
         */
        static final int EMPTY_SLOT = 0xFFBDBDBD;
        /**
         * Indexed by the swatch position in setCollageColor, in the same order as SWATCHES.
         */
        static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFFF48FB1, 0xFFE53935, 0xFFFFEB3B, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};

        final CollageActivity activity;
        /**
         * layouts and selectionGroups are parallel lists: entry i of each comes from the same
         * Piece, both are filled together in onSizeChanged, and currentGroupIndex indexes both.
         */
        final List<Piece> layouts = new ArrayList<>();
        public final List<SelectionGroup> selectionGroups = new ArrayList<>();
        public int currentGroupIndex = -1;
        /**
         * The slot in the current layout that touches act on, or -1. showLayout resets it because
         * slot numbers belong to one layout.
         */
        public int selectedItemIndex = -1;
        public CollageItem selectedItem;
        public float lastRotation;
        public boolean rotationSnapped;
        public final Rect dirtyRect = new Rect();
        public long lastFrameTime;
        public int frameDuration = 16;
        public long frameDelay = 16;
        public int currentStep;
        /**
         * interpolate divides the step by this, so the eased value reaches 1 at step 15 and stays
         * there.
         */
        public int totalSteps = 15;
        public boolean animating;
        /**
         * showLayout sets currentTransform to a 1.3x zoom about the first slot's centre and sets
         * finalTransform to identity. applyTransform blends from a given matrix toward
         * finalTransform.
         */
        public final Matrix currentTransform = new Matrix();
        public final Matrix finalTransform = new Matrix();
        public int borderWidth, cornerRadius, padding;
        /**
         * layoutMatrix rotates the layout by rotateLevel - 1 degrees, so the starting value of 1
         * means no tilt.
         */
        public int rotateLevel = 1;
        public int loadState;
        public final Parameter[] filterParameters = new Parameter[MAX_PHOTOS];
        public final Bitmap[] photos = new Bitmap[MAX_PHOTOS];
        /**
         * What is drawn in each slot: the photo itself, or its filtered copy. photos keeps the
         * originals, so every filter starts again from the unfiltered image.
         */
        final Bitmap[] shown = new Bitmap[MAX_PHOTOS];
        int backgroundColor = Color.WHITE;
        int blurRadius;
        Bitmap pattern;
        /**
         * A cache built by background(). Every change to colour, pattern, blur or the first photo
         * sets it to null so that it is rebuilt on the next draw.
         */
        private Bitmap background;
        /**
         * The side in pixels of the square that layouts, background and rendering all work in. It
         * is fixed at the first non-zero width; onDraw scales it to the view's width.
         */
        int size;
        private final RotationGestureDetector2 rotationDetector;
        private final ScaleGestureDetector scaleDetector;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        /**
         * The previous pointer position in view coordinates, used to turn a move event into a drag
         * delta.
         */
        private float lastX, lastY;

        CollageCanvas(CollageActivity activity) {
            super(activity);
            this.activity = activity;
            rotationDetector = new RotationGestureDetector2(new CollageRotationListener(this, activity));
            scaleDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (selectedItem != null) {
                        // Scaling is about the centre of the slot's bounds in layout coordinates,
                        // so a factor of 1.1 grows the photo by 10% around the slot's middle, not
                        // around the fingers.
                        selectedItem.matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                                selectedItem.bounds.centerX(), selectedItem.bounds.centerY());
                        invalidate();
                    }
                    return true;
                }
            });
        }

        // ---------- appearance ----------

        public static void setBorderWidth(CollageCanvas view, int progress) {
            view.borderWidth = progress;
            view.invalidate();
        }

        /**
         * borderWidth is overwritten with the caller's value, so the caller must pass the current
         * width to keep it.
         */
        public static void setCornerRadius(CollageCanvas view, int borderWidth, int progress) {
            view.borderWidth = borderWidth;
            view.cornerRadius = progress;
            view.invalidate();
        }

        /**
         * The margin around the whole layout; the last argument is not used (padding needs no more
         * than a redraw).
         */
        public static void setCollagePadding(CollageCanvas view, int borderWidth, int cornerRadius, int progress, boolean unused) {
            // Like setCornerRadius, it rewrites borderWidth and cornerRadius from the arguments,
            // so the caller passes their current values.
            view.borderWidth = borderWidth;
            view.cornerRadius = cornerRadius;
            view.padding = progress;
            view.invalidate();
        }

        /**
         * The background becomes the first photo blurred by the radius (0: no blur, the colour).
         */
        public void setBlur(int radius, boolean secondBar) {
            blurRadius = radius;
            // While a blur is on, no swatch stays marked as chosen. A radius of 0 keeps the
            // current selection and falls back to the plain colour on the next draw.
            if (radius > 0) {
                activity.colorAdapter.clearSelection();
                activity.colorAdapter.notifyDataSetChanged();
            }
            background = null;
            invalidate();
        }

        /**
         * The background colour of the swatch at this position; it ends the blur.
         */
        public void setCollageColor(int position) {
            // position must be 0..7; a larger one throws ArrayIndexOutOfBoundsException. Choosing
            // a colour also drops any pattern.
            backgroundColor = COLORS[position];
            pattern = null;
            blurRadius = 0;
            // Both seek bars go back to 0 so that their position matches blurRadius = 0.
            activity.filterSeekBar.setProgress(0);
            activity.filterSeekBar2.setProgress(0);
            background = null;
            invalidate();
        }

        /**
         * A chosen background pattern (slot 0 of the pattern picker) is tiled behind the layout.
         */
        @Override
        public void onBitmapLoaded(int slot, Bitmap bitmap) {
            // background() tiles the pattern over backgroundColor. The blur is switched off and
            // the swatch selection cleared, so the pattern is what shows.
            pattern = bitmap;
            blurRadius = 0;
            activity.filterSeekBar.setProgress(0);
            activity.filterSeekBar2.setProgress(0);
            activity.colorAdapter.clearSelection();
            activity.colorAdapter.notifyDataSetChanged();
            background = null;
            invalidate();
        }

        @Override
        public void onLoadFailed(int slot) {
        }

        @Override
        public void onComplete() {
        }

        // ---------- photos and filters ----------

        public void setBitmap(int slot, Bitmap bitmap) {
            photos[slot] = bitmap;
            // A photo that arrives in a slot that already has filter settings is shown filtered at
            // once. The cached background is dropped because a blurred background is drawn from
            // photos[0].
            shown[slot] = filterParameters[slot] == null ? bitmap : filterParameters[slot].apply(bitmap);
            background = null;
            invalidate();
        }

        public void clearBitmap(int slot) {
            photos[slot] = null;
            shown[slot] = null;
            invalidate();
        }

        public static void setSelectedBitmap(CollageCanvas view, Bitmap bitmap) {
            if (view.selectedItemIndex >= 0) {
                // Only the on-screen copy changes; photos[slot] stays the original. Nothing
                // happens without a selection, and no redraw is requested here.
                view.shown[view.selectedItemIndex] = bitmap;
            }
        }

        public void setParameter(Parameter parameter) {
            if (selectedItemIndex >= 0) {
                // Only the settings and filterIndex are recorded; shown is not changed here.
                filterParameters[selectedItemIndex] = parameter;
                activity.filterIndex = selectedItemIndex;
            }
        }

        /**
         * Slots from..to show their photo through their stored settings again.
         */
        public static void applyFilter(CollageCanvas view, Parameter[] parameters, int from, int to) {
            // The range is clamped to the array, so applyFilter(view, p, -3, 20) touches slots
            // 0..12. Slots without a photo or without settings keep what they show.
            for (int slot = Math.max(0, from); slot <= to && slot < view.photos.length; slot++) {
                if (view.photos[slot] != null && parameters[slot] != null) {
                    view.shown[slot] = parameters[slot].apply(view.photos[slot]);
                }
            }
            view.invalidate();
        }

        // ---------- layouts ----------

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The view is always square, on the smaller side: 1080 x 1500 available gives 1080 x
            // 1080. toLayout and onDraw rely on width equal to height.
            int side = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            setMeasuredDimension(side, side);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Layouts are built only once, at the first non-zero width. Later size changes are
            // handled only by the scaling in onDraw.
            if (w == 0 || size > 0) {
                return;
            }
            size = w;
            layouts.clear();
            selectionGroups.clear();
            // The order of the sets, and of the pieces inside each set, fixes the layout indices
            // and the order of the thumbnail strip.
            for (PieceList set : new PieceList[]{new SquareShapeSet(w, w), new TangramSet(w, w), new MosaicTileSet(w, w),
                    new TangramPieces(w, w), new SubdivisionPattern(w, w), new PolygonGlyphSet(w, w)}) {
                for (Piece piece : set.getPieces()) {
                    layouts.add(piece);
                    selectionGroups.add(piece.toGroup());
                }
            }
            int first = 0;
            // Picks the first layout with at least as many slots as photos, or the last layout if
            // none has enough. For example, with 3 photos and layouts of 1, 2, 3 and 4 slots,
            // index 2 is chosen.
            while (first < layouts.size() - 1 && selectionGroups.get(first).items.length < activity.photoPaths.size()) {
                first++;
            }
            background = null;
            showLayout(first);
            // Posted, so the strip is built after this callback returns, with layouts already
            // filled.
            post(activity::showLayoutStrip);
        }

        void showLayout(int index) {
            currentGroupIndex = index;
            selectedItemIndex = -1;
            selectedItem = null;
            // Every slot goes back to its unfiltered photo, which is why selectLayout offers to
            // re-apply the last filter.
            System.arraycopy(photos, 0, shown, 0, photos.length);
            SelectionGroup group = selectionGroups.get(index);
            RectF first = group.items[0].bounds;
            // Only the first slot's own matrix is reset; the other slots keep the matrix they
            // already had.
            group.items[0].matrix.reset();
            currentTransform.setScale(1.3f, 1.3f, first.centerX(), first.centerY());
            finalTransform.reset();
            currentStep = 0;
            animating = true;
            lastFrameTime = System.nanoTime();
            post(new CollageAnimationTicker(this));
            invalidate();
        }

        public float interpolate(int step) {
            // For example, step 7 of 15 feeds 0.467 to the easing curve, and any step from 15 on
            // feeds 1.
            return new EaseOutQuintInterpolator().getInterpolation(Math.min(1f, step / (float) totalSteps));
        }

        /**
         * Item index of the current layout takes the transform part way (fraction) from the given
         * one to finalTransform.
         */
        public static void applyTransform(CollageCanvas view, int index, Matrix from, float fraction, boolean redraw) {
            float[] a = new float[9], b = new float[9];
            from.getValues(a);
            view.finalTransform.getValues(b);
            for (int i = 0; i < 9; i++) {
                // Each of the nine values moves linearly toward finalTransform: fraction 0 keeps
                // from, 1 gives finalTransform. A 1.3 scale at fraction 0.5 toward identity
                // becomes 1.15.
                a[i] += (b[i] - a[i]) * fraction;
            }
            // The result replaces the matrix of that slot in the current layout, so index must be
            // valid for the current group.
            view.selectionGroups.get(view.currentGroupIndex).items[index].matrix.setValues(a);
            if (redraw) {
                view.invalidate();
            }
        }

        /**
         * The turn of a transform in degrees, counter-clockwise on screen, to the hundredth, so
         * right angles come out exact.
         */
        public float getAngle(Matrix matrix) {
            float[] v = new float[9];
            matrix.getValues(v);
            // With Android's y axis pointing down, a clockwise turn on screen comes out negative.
            // For example, postRotate(90) yields about -90.0000025, which the rounding makes
            // exactly -90.
            float degrees = (float) -Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
            return Math.round(degrees * 100) / 100f;
        }

        Bitmap thumbnail(int index, int side) {
            Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Drawing happens in the layout's own size coordinates, so the same paths serve both
            // the thumbnail and the collage.
            canvas.scale(side / (float) size, side / (float) size);
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            Paint edge = new Paint(Paint.ANTI_ALIAS_FLAG);
            edge.setStyle(Paint.Style.STROKE);
            // The stroke width is divided by the scale, so it comes out about 1 pixel: size 1000
            // and side 144 give a stroke of 6.94 units, scaled by 0.144.
            edge.setStrokeWidth(size / (float) side);
            // Slots are painted in drawingOrder, so later ones cover earlier ones where they
            // overlap.
            for (int i : layouts.get(index).drawingOrder()) {
                CollageItem item = selectionGroups.get(index).items[i];
                fill.setColor(EMPTY_SLOT);
                canvas.drawPath(item.shape != null ? item.shape : item.outline, fill);
                canvas.drawPath(item.shape != null ? item.shape : item.outline, edge);
            }
            return bitmap;
        }

        // ---------- drawing ----------

        Matrix layoutMatrix() {
            Matrix matrix = new Matrix();
            // The padding shrinks the layout evenly about the centre: size 1000 with padding 50
            // gives (1000 - 100) / 1000 = 0.9.
            float scale = (size - 2f * padding) / size;
            matrix.setScale(scale, scale, size / 2f, size / 2f);
            matrix.postRotate(rotateLevel - 1, size / 2f, size / 2f);
            return matrix;
        }

        Bitmap background() {
            if (background == null) {
                background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(background);
                // The layers are the colour first, the tiled pattern over it, and then, when
                // blurring, the first photo covering everything.
                canvas.drawColor(backgroundColor);
                if (pattern != null) {
                    Paint tile = new Paint();
                    tile.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    canvas.drawRect(0, 0, size, size, tile);
                }
                if (blurRadius > 0 && photos[0] != null) {
                    // The photo is scaled to cover the square and centred. For example, a 2000 x
                    // 1000 photo with size 1000 takes scale max(0.5, 1) = 1 and sits at x = -500.
                    float scale = Math.max(size / (float) photos[0].getWidth(), size / (float) photos[0].getHeight());
                    Matrix fit = new Matrix();
                    fit.setScale(scale, scale);
                    fit.postTranslate((size - photos[0].getWidth() * scale) / 2, (size - photos[0].getHeight() * scale) / 2);
                    canvas.drawBitmap(photos[0], fit, paint);
                    // The blur runs over the whole bitmap, so the colour and pattern beneath the
                    // photo are blurred into it as well.
                    background = blur(background, blurRadius);
                }
            }
            return background;
        }

        /**
         * A box blur of the radius, three passes each way on a quarter-size copy.
         */
        static Bitmap blur(Bitmap source, int radius) {
            // The work happens at a quarter of the size with half the radius: size 1000 and radius
            // 10 blur a 250 x 250 copy over an 11-pixel window. Every dimension is kept at least
            // 1.
            int w = Math.max(1, source.getWidth() / 4), h = Math.max(1, source.getHeight() / 4), r = Math.max(1, radius / 2);
            Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
            int[] px = new int[w * h], tmp = new int[w * h];
            small.getPixels(px, 0, w, 0, 0, w, h);
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(px, tmp, w, h, r, true);
                boxBlur(tmp, px, w, h, r, false);
            }
            small.setPixels(px, 0, w, 0, 0, w, h);
            // The scaled-up result is copied as a mutable ARGB_8888 bitmap.
            return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true).copy(Bitmap.Config.ARGB_8888, true);
        }

        private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int sr = 0, sg = 0, sb = 0, n = 0;
                    for (int k = -r; k <= r; k++) {
                        // Neighbour positions are clamped to the row or column, so near an edge
                        // the edge pixel counts several times and n is always 2r + 1.
                        int xx = horizontal ? Math.max(0, Math.min(w - 1, x + k)) : x, yy = horizontal ? y : Math.max(0, Math.min(h - 1, y + k));
                        int c = in[yy * w + xx];
                        sr += (c >> 16) & 0xFF;
                        sg += (c >> 8) & 0xFF;
                        sb += c & 0xFF;
                        n++;
                    }
                    // The averaged colour is always written fully opaque; the source alpha is not
                    // averaged.
                    out[y * w + x] = 0xFF000000 | (sr / n) << 16 | (sg / n) << 8 | (sb / n);
                }
            }
        }

        Path rounded(Path outline) {
            // A radius of 0 or less returns the same Path object, not a copy.
            if (cornerRadius <= 0) {
                return outline;
            }
            Paint corner = new Paint();
            corner.setPathEffect(new CornerPathEffect(cornerRadius));
            Path path = new Path();
            // getFillPath applies the corner effect to the outline and writes the rounded result
            // into path, leaving outline itself unchanged.
            corner.getFillPath(outline, path);
            return path;
        }

        /**
         * Centre-crop of the photo in the slot (for a symmetric layout, at the scale that covers
         * every slot), then the user's transform.
         */
        Matrix photoMatrix(SelectionGroup group, int slot, Bitmap photo) {
            RectF bounds = group.items[slot].bounds;
            // The scale that covers the slot, cropping the rest. For example, bounds of 400 x 300
            // and an 800 x 1024 photo take max(0.5, 0.293) = 0.5, so the photo becomes 400 x 512,
            // centred, with 106 units cut off at the top and bottom.
            float scale = Math.max(bounds.width() / photo.getWidth(), bounds.height() / photo.getHeight());
            // In a symmetric layout, every slot's covering scale is considered and the largest is
            // used, so a photo is drawn at the same scale whichever slot it sits in.
            if (layouts.get(currentGroupIndex).symmetric) {
                for (CollageItem item : group.items) {
                    scale = Math.max(scale, Math.max(item.bounds.width() / photo.getWidth(), item.bounds.height() / photo.getHeight()));
                }
            }
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(bounds.centerX() - photo.getWidth() * scale / 2, bounds.centerY() - photo.getHeight() * scale / 2);
            // The user's drag, zoom and turn are post-concatenated, so they act in layout
            // coordinates after the centre-crop.
            matrix.postConcat(group.items[slot].matrix);
            return matrix;
        }

        void render(Canvas canvas, boolean withSelection) {
            // Nothing is drawn until onSizeChanged has chosen a layout.
            if (currentGroupIndex < 0) {
                return;
            }
            Bitmap back = background();
            // The background fills the whole square, unpadded and unrotated; only the slots take
            // the layout transform.
            canvas.drawBitmap(back, 0, 0, null);
            Matrix layout = layoutMatrix();
            canvas.save();
            canvas.concat(layout);
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            BitmapShader shader = new BitmapShader(back, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix inverse = new Matrix();
            layout.invert(inverse);
            // The canvas now carries the layout transform, and the shader's local matrix undoes
            // it. Border strokes therefore show the background at its untransformed place and read
            // as gaps between slots.
            shader.setLocalMatrix(inverse);
            border.setShader(shader);
            SelectionGroup group = selectionGroups.get(currentGroupIndex);
            for (int i : layouts.get(currentGroupIndex).drawingOrder()) {
                CollageItem item = group.items[i];
                // A slot's shape, when it has one, is used instead of its outline. The same
                // rounded path serves the clip, the border and the selection mark.
                Path outline = rounded(item.shape != null ? item.shape : item.outline);
                // The clip is saved and restored per slot, so one slot's clip never limits the
                // next.
                canvas.save();
                canvas.clipPath(outline);
                Bitmap photo = shown[i];
                if (photo != null) {
                    canvas.drawBitmap(photo, photoMatrix(group, i, photo), paint);
                } else {
                    canvas.drawColor(EMPTY_SLOT);
                }
                canvas.restore();
                if (borderWidth > 0) {
                    // The border is stroked on the outline after the photo, so half of its width
                    // covers the photo's edge.
                    canvas.drawPath(outline, border);
                }
                // The accent-coloured mark appears only on screen; renderPicture passes false.
                if (withSelection && i == selectedItemIndex) {
                    Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
                    mark.setStyle(Paint.Style.STROKE);
                    mark.setStrokeWidth(4);
                    mark.setColor(getResources().getColor(R.color.accent));
                    canvas.drawPath(outline, mark);
                }
            }
            canvas.restore();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The view draws the size-sided square scaled to its current width; the factor is the
            // same on both axes because the view is square.
            canvas.scale(getWidth() / (float) size, getWidth() / (float) size);
            render(canvas, true);
        }

        /**
         * The collage as it is saved: without the selection mark, with the texts and stickers over
         * it.
         */
        Bitmap renderPicture() {
            // The saved picture is always size x size pixels, whatever size the view has on
            // screen.
            Bitmap picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            render(canvas, false);
            ViewGroup decorations = activity.decorateLayout;
            for (int i = 0; i < decorations.getChildCount(); i++) {
                View child = decorations.getChildAt(i);
                if (child instanceof CanvasTextView) {
                    TextData text = ((CanvasTextView) child).textData;
                    canvas.save();
                    canvas.concat(text.getMatrix());
                    TextLibManager.drawText(canvas, text, decorations.getWidth());
                    canvas.restore();
                } else if (child instanceof StickerView) {
                    canvas.save();
                    canvas.concat(((StickerView) child).getStickerData().getMatrix());
                    canvas.drawBitmap(((StickerView) child).getBitmap(), 0, 0, null);
                    canvas.restore();
                }
            }
            return picture;
        }

        // ---------- touch ----------

        PointF toLayout(float x, float y) {
            Matrix inverse = new Matrix();
            layoutMatrix().invert(inverse);
            // This undoes onDraw's scale before the layout transform is inverted. Width is used
            // for both axes because the view is square; for example, width 540 with size 1080 maps
            // view x 270 to 540.
            float[] p = {x * size / getWidth(), y * size / getWidth()};
            inverse.mapPoints(p);
            return new PointF(p[0], p[1]);
        }

        /**
         * The slot under a view point, the topmost first; -1 for none.
         */
        int slotAt(float x, float y) {
            PointF p = toLayout(x, y);
            int[] order = layouts.get(currentGroupIndex).drawingOrder();
            // The search walks the drawing order backwards, so where slots overlap the one drawn
            // last, which is on top, wins.
            for (int k = order.length - 1; k >= 0; k--) {
                CollageItem item = selectionGroups.get(currentGroupIndex).items[order[k]];
                Path outline = item.shape != null ? item.shape : item.outline;
                Region region = new Region();
                // Each path is turned into a region clipped to the square, and the point is
                // truncated to whole units before the test.
                region.setPath(outline, new Region(0, 0, size, size));
                if (region.contains((int) p.x, (int) p.y)) {
                    return order[k];
                }
            }
            return -1;
        }

        /**
         * A tap selects the slot under it; one finger moves the selected photo, two fingers zoom
         * and turn it.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (currentGroupIndex < 0) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                // The rotation is reset before the detectors see the second finger, so the new
                // gesture starts from 0.
                lastRotation = 0;
            }
            rotationDetector.onTouchEvent(event);
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    TextLibManager.deselectAllStickers(activity.decorateLayout);
                    // A touch down also deselects every sticker. A tap that misses all slots
                    // clears the selection, so later moves do nothing.
                    selectedItemIndex = slotAt(event.getX(), event.getY());
                    selectedItem = selectedItemIndex < 0 ? null : selectionGroups.get(currentGroupIndex).items[selectedItemIndex];
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 1 && selectedItem != null) {
                        // Both points go through the inverse layout transform, so the photo
                        // follows the finger despite padding and tilt. For example, at scale 0.9 a
                        // 90-unit finger move shifts the photo by 100 layout units.
                        PointF from = toLayout(lastX, lastY), to = toLayout(event.getX(), event.getY());
                        selectedItem.matrix.postTranslate(to.x - from.x, to.y - from.y);
                        invalidate();
                    }
                    // The last position is updated even while two fingers are down, so that going
                    // back to one finger does not make the photo jump.
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                default:
                    break;
            }
            // Returning true keeps the view receiving the rest of the gesture, even for a touch
            // that selected nothing.
            return true;
        }
    }
}
