/*
 * Exercises the collage screen under Robolectric. Each test writes solid-colour pictures to the
 * cache directory, builds the activity with their paths, and waits for the canvas to load. It then
 * drives the screen with clicks, seek bars and synthesised touch events. Results are checked by
 * rendering the collage and sampling pixels, or by reading canvas fields directly. The helpers
 * share one lookup chain: controller settles the activity, item reads a slot from the group at
 * currentGroupIndex, and centreColor samples that slot's centre. After any action that posts work,
 * the tests idle the main looper before they assert.
 */
package app.alert.bueatymackup.collagelib;

import static app.alert.bueatymackup.TestSupport.runUntil;
import static app.alert.bueatymackup.TestSupport.solidPicture;
import static app.alert.bueatymackup.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.R;
import app.alert.bueatymackup.TestSupport;
import app.alert.bueatymackup.activity.MainActivity;
import com.elvalia.lyrebirdlibrary.Parameter;

import unnamed.CollageItem;
import unnamed.CollageSeekBarListener;
import unnamed.ImageLoadCallback;
import unnamed.ShareActivity2;

@RunWith(AppTestRunner.class)
public class CollageActivityTest {
    /**
     * Picture i is filled with COLORS[i], so a slot's centre colour shows which photo it holds.
     * With five entries, at most five photos can be opened.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};

    /**
     * Same setup as controller; only the activity is kept.
     */
    static CollageActivity open(int photos) throws Exception {
        return controller(photos).get();
    }

    /**
     * Each photo is a 60x40 picture named photo0.png, photo1.png and so on. setup runs the
     * activity through create, start and resume before any waiting.
     */
    static ActivityController<CollageActivity> controller(int photos) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            // COLORS[i] is indexed by photo number, so any photos value above five throws
            // ArrayIndexOutOfBoundsException.
            paths.add(solidPicture(dir, "photo" + i + ".png", COLORS[i], 60, 40).getPath());
        }
        // The activity reads its photo list from the "imagePaths" string-list extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putStringArrayListExtra("imagePaths", paths);
        ActivityController<CollageActivity> controller = Robolectric.buildActivity(CollageActivity.class, intent).setup();
        CollageActivity collage = controller.get();
        // Polls until the canvas reports loadState 0 and a positive size; only after that do slot
        // bounds and renderPicture give meaningful results.
        runUntil(() -> collage.collageView.loadState == 0 && collage.collageView.size > 0);
        // An extra second of looper time lets delayed posts run, so tests start from a settled
        // canvas.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    /**
     * Coordinates are in the rendered picture's pixels, not the view's, and are truncated to int.
     * The resized-canvas test therefore scales touch positions but never pixel reads.
     */
    static int pixelAt(CollageActivity collage, float x, float y) {
        return collage.collageView.renderPicture().getPixel((int) x, (int) y);
    }

    /**
     * Reads from the group at currentGroupIndex, so after a layout change the same slot number
     * refers to the new layout's slot.
     */
    static CollageItem item(CollageActivity collage, int slot) {
        CollageActivity.CollageCanvas canvas = collage.collageView;
        return canvas.selectionGroups.get(canvas.currentGroupIndex).items[slot];
    }

    /**
     * Samples the centre of the slot's bounds. This relies on the photo covering that point, which
     * holds until a move or a border changes it.
     */
    static int centreColor(CollageActivity collage, int slot) {
        RectF b = item(collage, slot).bounds;
        return pixelAt(collage, b.centerX(), b.centerY());
    }

    @Test
    public void theMainScreensCollageActionOpensTheCollageWithTheSelectedPhotoFirst() throws Exception {
        File photos = TestSupport.servePhotos();
        // These pictures are served to the main screen's gallery grid.
        File a = solidPicture(photos, "a.png", Color.RED, 40, 30), b = solidPicture(photos, "b.png", Color.GREEN, 40, 30);
        File c = solidPicture(photos, "c.png", Color.BLUE, 40, 30);
        TestSupport.grantStorageAndCamera();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.widget.GridView grid = (android.widget.GridView) main.findViewById(R.id.myGallery);
        // Selects the grid's second picture, b.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        main.findViewById(R.id.collageButton).performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), opened.getComponent().getClassName());
        // The selected picture is moved to the front and the others keep gallery order: clicking b
        // gives b, a, c.
        assertEquals(java.util.Arrays.asList(b.getPath(), a.getPath(), c.getPath()), opened.getStringArrayListExtra("imagePaths"));
    }

    @Test
    public void photoIFillsPolygonIOfTheFirstLayoutAndOfAnyChosenLayout() throws Exception {
        CollageActivity collage = open(5);
        CollageActivity.CollageCanvas canvas = collage.collageView;
        // With five photos, the first layout group has exactly five slots.
        assertEquals(5, canvas.selectionGroups.get(canvas.currentGroupIndex).items.length);
        for (int i = 0; i < 5; i++) {
            assertEquals(COLORS[i], centreColor(collage, i));
        }

        ViewGroup strip = (ViewGroup) collage.findViewById(R.id.layoutStrip);
        // Every layout group gets one child in the strip.
        assertEquals(71 + 48 + 26 + 32 + 9 + 9, strip.getChildCount());
        // Clicking strip child 71 + 48 + 1 must make currentGroupIndex the same number, so strip
        // children map one to one onto selectionGroups indices.
        strip.getChildAt(71 + 48 + 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(71 + 48 + 1, canvas.currentGroupIndex);
        // Only the first four slots of the chosen layout are checked; each must still hold photo i
        // in slot i.
        for (int i = 0; i < 4; i++) {
            assertEquals(COLORS[i], centreColor(collage, i));
        }
        // One second of idle time must be enough for the layout switch to stop animating.
        assertFalse(canvas.animating);
    }

    @Test
    public void theStripScrollsToItsEndsAndTheBorderShowsTheBackgroundBetweenSlots() throws Exception {
        CollageActivity collage = open(3);
        collage.findViewById(R.id.layoutButton).performClick();
        // Without smooth scrolling the buttons jump at once, so the scroll position can be read
        // right after idling.
        collage.layoutScroll.setSmoothScrollingEnabled(false);
        collage.findViewById(R.id.scrollRightButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Scrolling right must move away from 0, and scrolling left must come back to exactly 0.
        assertTrue(collage.layoutScroll.getScrollX() > 0);
        collage.findViewById(R.id.scrollLeftButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, collage.layoutScroll.getScrollX());

        // Despite the name, this is slot 0's bounds.
        RectF middle = item(collage, 0).bounds;
        // Before a border is set, the pixel just inside slot 0's left edge is photo, not
        // background.
        assertNotEquals(Color.WHITE, pixelAt(collage, middle.left + 1, middle.centerY()));
        ((SeekBar) collage.findViewById(R.id.borderWidthSeekBar)).setProgress(20);
        // Border progress 20 covers that edge pixel with the white background. The centre keeps
        // the photo colour, so the border shrinks the photo rather than hiding it.
        assertEquals(Color.WHITE, pixelAt(collage, middle.left + 1, middle.centerY()));
        assertEquals(COLORS[0], pixelAt(collage, middle.centerX(), middle.centerY()));
    }

    @Test
    public void paddingCornersTiltColourAndBlurChangeTheBackgroundAndShapes() throws Exception {
        CollageActivity collage = open(3);
        CollageActivity.CollageCanvas canvas = collage.collageView;
        ((SeekBar) collage.findViewById(R.id.paddingSeekBar)).setProgress(20);
        // Padding 20 leaves the picture corner at (5, 5) showing the white background.
        assertEquals(Color.WHITE, pixelAt(collage, 5, 5));
        RecyclerView list = (RecyclerView) collage.findViewById(R.id.colorList);
        collage.findViewById(R.id.backgroundButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is measured and laid out by hand at 600x60 so its children exist and can be
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 600, 60);
        // The second colour entry turns the background black.
        list.getChildAt(1).performClick();
        assertEquals(Color.BLACK, pixelAt(collage, 5, 5));

        SeekBar blur = (SeekBar) collage.findViewById(R.id.filterSeekBar2);
        // setProgress alone is not enough here. Calling onStopTrackingTouch directly applies the
        // blur and copies progress 80 to filterSeekBar, which gives blurRadius 20.
        blur.setProgress(80);
        new CollageSeekBarListener(collage).onStopTrackingTouch(blur);
        assertEquals(80, collage.filterSeekBar.getProgress());
        assertEquals(20, canvas.blurRadius);
        int blurred = pixelAt(collage, 5, 5);
        // After blurring, the corner is no longer black: red must exceed 100 and green stay under
        // 100.
        assertTrue(Color.red(blurred) > 100 && Color.green(blurred) < 100);

        // (21, 21) lies just inside the padded corner of a slot, where rounding corners changes
        // the pixel.
        int corner = pixelAt(collage, 21, 21);
        ((SeekBar) collage.findViewById(R.id.cornerSeekBar)).setProgress(40);
        assertNotEquals(corner, pixelAt(collage, 21, 21));
        ((SeekBar) collage.findViewById(R.id.rotateSeekBar)).setProgress(30);
        // Rotate progress 30 gives rotateLevel 31.
        assertEquals(31, canvas.rotateLevel);
    }

    /**
     * Builds one pointer per entry of points, giving each pointer an id equal to its index. Down
     * time and event time are both now. The precision arguments are 1 and the meta, button,
     * device, edge, source and flag values are 0.
     */
    static MotionEvent event(int action, float[][] points) {
        int n = points.length;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Two fingers on the slot's centre line, turned counter-clockwise by the given degrees.
     */
    static void turn(CollageActivity collage, RectF b, float degrees) {
        CollageActivity.CollageCanvas canvas = collage.collageView;
        // r is the distance of the second finger from the first, which stays on the slot centre.
        float cx = b.centerX(), cy = b.centerY(), r = 40;
        double a = Math.toRadians(degrees);
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, new float[][]{{cx, cy}}));
        // Putting index 1 into the action bits marks the second pointer going down. It starts r to
        // the right of the first, at angle 0.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[][]{{cx, cy}, {cx + r, cy}}));
        // Moves the second finger to angle a; y is subtracted because screen y grows downward, so
        // positive degrees turn counter-clockwise on screen.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, new float[][]{{cx, cy}, {cx + r * (float) Math.cos(a), cy - r * (float) Math.sin(a)}}));
        // The pointer-up event repeats the starting positions, yet the tests expect the rotation
        // from the move to stay.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[][]{{cx, cy}, {cx + r, cy}}));
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_UP, new float[][]{{cx, cy}}));
    }

    @Test
    public void aTapSelectsAPhotoOneFingerMovesItAndATurnNearARightAngleSnaps() throws Exception {
        CollageActivity collage = open(3);
        CollageActivity.CollageCanvas canvas = collage.collageView;
        RectF b = item(collage, 2).bounds;
        // A down event inside slot 2's bounds selects it.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, new float[][]{{b.centerX(), b.centerY()}}));
        assertEquals(2, canvas.selectedItemIndex);
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, new float[][]{{b.centerX() + 10, b.centerY()}}));
        float[] v = new float[9];
        item(collage, 2).matrix.getValues(v);
        // A 10-pixel drag shows up as a 10-pixel x translation in the item's matrix.
        assertEquals(10, v[Matrix.MTRANS_X], 0.01);
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_UP, new float[][]{{b.centerX() + 10, b.centerY()}}));

        // 87 degrees is close to a right angle and snaps to 90.
        turn(collage, b, 87);
        assertEquals(90f, canvas.getAngle(item(collage, 2).matrix), 0f);
        // Another 2 degrees gives 92, which snaps back to 90.
        turn(collage, b, 2);
        assertEquals(90f, canvas.getAngle(item(collage, 2).matrix), 0f);
        // Turning by -175 gives 90 - 175 = -85. That is not near a right angle, so it stays -85.
        turn(collage, b, -175);
        assertEquals(-85f, canvas.getAngle(item(collage, 2).matrix), 0.01f);
        // Another -3 gives -88, which snaps to -90.
        turn(collage, b, -3);
        assertEquals(-90f, canvas.getAngle(item(collage, 2).matrix), 0f);
    }

    @Test
    public void aFilteredPhotoTakesItsSettingsAndCancelLeavesIt() throws Exception {
        CollageActivity collage = open(3);
        CollageActivity.CollageCanvas canvas = collage.collageView;
        RectF b = item(collage, 0).bounds;
        // Selecting slot 0 first makes it the photo the filter panel edits.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, new float[][]{{b.centerX(), b.centerY()}}));
        collage.findViewById(R.id.filterButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(collage.filterFragment.isVisible());
        collage.findViewById(R.id.filterCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(collage.filterFragment.isVisible());
        // Cancel hides the panel and leaves slot 0 unfiltered.
        assertEquals(COLORS[0], centreColor(collage, 0));

        collage.findViewById(R.id.filterButton).performClick();
        ViewGroup filters = (ViewGroup) ((ViewGroup) collage.findViewById(R.id.collageFilterSelector)).getChildAt(0);
        // The selector's children are indexed by filter constant, so child Parameter.MONO is the
        // mono filter.
        filters.getChildAt(Parameter.MONO).performClick();
        collage.findViewById(R.id.filterOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int grey = centreColor(collage, 0);
        // A mono result has equal red, green and blue.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        // filterParameters is indexed by slot, so entry 0 records the mono filter for slot 0.
        assertEquals(Parameter.MONO, canvas.filterParameters[0].filterIndex);
        assertEquals(0, collage.filterIndex);

        // Re-selecting the current layout draws slot 0 unfiltered again and opens a dialog. Its
        // positive button restores the mono result, so the saved filter survives the reload.
        collage.selectLayout(canvas.currentGroupIndex);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(COLORS[0], centreColor(collage, 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(grey, centreColor(collage, 0));
    }

    @Test
    public void aTapFindsItsPhotoOnAResizedCanvasAndALayoutAFilterAndATurnStayWhilePanelsOpenAndClose() throws Exception {
        CollageActivity collage = open(3);
        CollageActivity.CollageCanvas canvas = collage.collageView;
        // The full view width is recorded before any panel opens, for comparison later.
        int full = canvas.getWidth();
        tap(collage.findViewById(R.id.adjustButton));
        // Opening the adjust panel shrinks the view. Slot bounds stay in picture coordinates, so
        // they are scaled by view width over picture size to get touch positions.
        float scale = canvas.getWidth() / (float) canvas.size;
        RectF third = item(collage, 2).bounds;
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, new float[][]{{third.centerX() * scale, third.centerY() * scale}}));
        assertEquals(2, canvas.selectedItemIndex);

        tap(collage.findViewById(R.id.layoutButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // tap goes through TestSupport rather than performClick; strip child 1 chooses group 1.
        tap(((ViewGroup) collage.findViewById(R.id.layoutStrip)).getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, canvas.currentGroupIndex);
        // A second tap on the same button closes the layout panel again.
        tap(collage.findViewById(R.id.layoutButton));
        RectF b = item(collage, 0).bounds;
        // As in the snapping test, 87 degrees snaps to 90.
        turn(collage, b, 87);
        tap(collage.findViewById(R.id.filterButton));
        ViewGroup filters = (ViewGroup) ((ViewGroup) collage.findViewById(R.id.collageFilterSelector)).getChildAt(0);
        filters.getChildAt(Parameter.MONO).performClick();
        tap(collage.findViewById(R.id.filterOk));
        // The expected picture is rendered before the panels are toggled, so the save must match
        // the state before toggling.
        Bitmap expected = canvas.renderPicture();
        int grey = expected.getPixel(canvas.size / 2, canvas.size / 2);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));

        // Each panel must shrink the canvas while open, and a second tap must close it.
        for (int panel : new int[]{R.id.layoutButton, R.id.adjustButton, R.id.backgroundButton}) {
            tap(collage.findViewById(panel));
            assertTrue(canvas.getWidth() < full);
            tap(collage.findViewById(panel));
        }
        assertEquals(1, canvas.currentGroupIndex);
        assertEquals(0, canvas.selectedItemIndex);
        assertEquals(90f, canvas.getAngle(item(collage, 0).matrix), 0f);
        // The saved file decodes to exactly the picture rendered before the panels moved.
        assertTrue(expected.sameAs(BitmapFactory.decodeFile(save(collage).intent.getStringExtra("imagePath"))));
    }

    static ShadowActivity.IntentForResult save(CollageActivity collage) throws InterruptedException {
        // Saving first asks for confirmation; the positive button starts the save.
        collage.findViewById(R.id.collageSaveButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls because the share screen is not started within the click itself.
        runUntil(() -> shadowOf(collage).peekNextStartedActivityForResult() != null);
        return shadowOf(collage).getNextStartedActivityForResult();
    }

    @Test
    public void saveWritesTheCollageAndOpensTheShareScreenForAResult() throws Exception {
        CollageActivity collage = open(3);
        Bitmap expected = collage.collageView.renderPicture();
        ShadowActivity.IntentForResult share = save(collage);
        assertEquals(ShareActivity2.class.getName(), share.intent.getComponent().getClassName());
        // The share screen is started for a result with request code 4.
        assertEquals(4, share.requestCode);
        // The file named by the "imagePath" extra holds the same pixels as a fresh render.
        assertTrue(expected.sameAs(BitmapFactory.decodeFile(share.intent.getStringExtra("imagePath"))));
    }

    @Test
    public void backAsksAndLeaveEndsTheCollage() throws Exception {
        CollageActivity collage = open(1);
        // Back does not finish the activity at once; it shows a dialog.
        collage.onBackPressed();
        // The dialog's negative button is the one that finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(collage.isFinishing());
    }

    @Test
    public void aPhotoThatFailsToLoadLeavesItsSlotEmpty() throws Exception {
        CollageActivity collage = open(3);
        // Reporting slot 1's load as failed makes its centre show EMPTY_SLOT.
        new ImageLoadCallback(collage).onLoadFailed(1);
        assertEquals(CollageActivity.CollageCanvas.EMPTY_SLOT, centreColor(collage, 1));
    }
}
