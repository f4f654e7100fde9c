/*
 * Tests each makeup mode on a drawn 300x300 face by sampling the edited bitmap at fixed picture
 * points and comparing hue, brightness or colour channels before and after. ready opens the editor
 * and also waits for autoRunning to clear, so the auto picture made at start cannot race the
 * checks. apply picks a mode through its button and releases the first slider. Given a layer index
 * it waits until that layer exists, while -1 skips the wait. Because open uses MAX_SIZE 300 and
 * the face is already 300 wide, the points need no scaling.
 */
package app.alert.bueatymackup.beautylib;

import static app.alert.bueatymackup.TestSupport.face;
import static app.alert.bueatymackup.TestSupport.runUntil;
import static app.alert.bueatymackup.beautylib.BeautyActivityTest.open;
import static app.alert.bueatymackup.beautylib.BeautyActivityTest.release;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.beautylib.BeautyActivity.CanvasView;
import app.alert.bueatymackup.beautylib.BeautyActivity.MakeupMode;

/**
 * Each mode on a drawn 300x300 face (face rect 60..240 x 31.5..256.5): the part of the face it is
 * for changes as its name says, the rest stays.
 */
@RunWith(AppTestRunner.class)
public class MakeupModesTest {
    /**
     * {x, y} points in the 300x300 picture, read straight from editBitmap and never through the
     * display matrix.
     */
    static final int[] LIP = {150, 193}, TEETH = {150, 201}, CHEEK = {96, 144}, IRIS = {113, 101}, EYE_BAG = {111, 118},
            SPOT = {114, 155}, FOREHEAD_SPOT = {141, 58}, RIGHT_CHEEK = {183, 148}, NOSE = {150, 132}, CONTOUR = {78, 155};

    static BeautyActivity ready() throws Exception {
        BeautyActivity editor = open(face(300, 300), 300);
        runUntil(() -> !editor.autoRunning);
        return editor;
    }

    static int shown(BeautyActivity editor, int[] p) {
        // Reads editBitmap, not the screen, so the view's zoom has no effect on the sample.
        return editor.canvasView.editBitmap.getPixel(p[0], p[1]);
    }

    /**
     * Hue distance around the colour wheel, taking the shorter way: for hues 350 and 10, d is 340,
     * and min(340, 20) gives 20.
     */
    static float hueDistance(int a, int b) {
        float[] ha = new float[3], hb = new float[3];
        Color.colorToHSV(a, ha);
        Color.colorToHSV(b, hb);
        float d = Math.abs(ha[0] - hb[0]);
        return Math.min(d, 360 - d);
    }

    static int lum(int c) {
        return CanvasView.lum(c);
    }

    /**
     * Chooses the mode and releases its slider at the progress; waits for the layer when it has one.
     */
    static void apply(BeautyActivity editor, MakeupMode mode, int progress, int layer) throws InterruptedException {
        // The mode's position in BUTTON_MODES picks the button id at the same position in
        // MODE_BUTTONS, so the two arrays must stay aligned. A mode without a button gives index
        // -1 and throws.
        editor.findViewById(BeautyActivity.MODE_BUTTONS[java.util.Arrays.asList(BeautyActivity.BUTTON_MODES).indexOf(mode)]).performClick();
        release(editor, editor.firstSeekBar, progress);
        if (layer >= 0) {
            // Layers are built off the main thread, so the wait polls until the slot is filled.
            runUntil(() -> editor.canvasView.layers[layer] != null);
        }
    }

    /**
     * Chooses the dark foundation swatch through its panel and releases the slider at 100.
     */
    static void darkFoundation(BeautyActivity editor) throws InterruptedException {
        // Child 0 of the selector is the row of swatches, and child 4 is the dark swatch these
        // tests use.
        editor.findViewById(app.alert.bueatymackup.R.id.modeFoundation).performClick();
        ((android.view.ViewGroup) editor.foundationSelector.getChildAt(0)).getChildAt(4).performClick();
        release(editor, editor.firstSeekBar, 100);
        runUntil(() -> editor.canvasView.layers[CanvasView.LAYER_FOUNDATION] != null);
    }

    @Test
    public void lipstickColoursTheLipsAndNothingElseAndTheSwitchAddsGloss() throws Exception {
        BeautyActivity editor = ready();
        int lip = shown(editor, LIP), cheek = shown(editor, CHEEK);
        apply(editor, MakeupMode.LIP, 100, CanvasView.LAYER_LIP);

        int color = editor.getResources().getIntArray(app.alert.bueatymackup.R.array.lip_colors)[0];
        int after = shown(editor, LIP);
        // The lip's hue must end within a third of its former distance from the first lip colour,
        // while the cheek pixel stays exactly the same.
        assertTrue(hueDistance(after, color) < hueDistance(lip, color) / 3);
        assertEquals(cheek, shown(editor, CHEEK));

        // In lip mode the switch turns on gloss, changes its label to lip_gloss_on and sets
        // beautyEnabled.
        editor.autoSwitch.setChecked(true);
        assertEquals(editor.getString(app.alert.bueatymackup.R.string.lip_gloss_on), editor.switchLabel.getText().toString());
        assertTrue(editor.beautyEnabled);
    }

    @Test
    public void teethLoseTheirYellowAndGetBrighter() throws Exception {
        BeautyActivity editor = ready();
        int before = shown(editor, TEETH);
        apply(editor, MakeupMode.TEETH, 100, CanvasView.LAYER_TEETH);
        int after = shown(editor, TEETH);
        assertTrue(lum(after) > lum(before));
        // Whiter teeth are brighter and have a smaller red-minus-blue gap, since yellow is high in
        // red and low in blue.
        assertTrue(Color.red(after) - Color.blue(after) < Color.red(before) - Color.blue(before));
    }

    @Test
    public void eyeColourRecoloursTheIrisOnly() throws Exception {
        BeautyActivity editor = ready();
        int iris = shown(editor, IRIS), cheek = shown(editor, CHEEK);
        apply(editor, MakeupMode.EYECOLOR, 100, CanvasView.LAYER_EYECOLOR);
        assertTrue(Color.blue(shown(editor, IRIS)) > Color.blue(iris) + 40);
        assertEquals(cheek, shown(editor, CHEEK));
    }

    @Test
    public void theEyeBrushFollowsTheSliderAndItsReleaseRecoloursAtTheNewSize() throws Exception {
        BeautyActivity editor = ready();
        apply(editor, MakeupMode.EYECOLOR, 100, CanvasView.LAYER_EYECOLOR);
        int eyeHeight = (int) editor.canvasView.eyeRectA.height();
        int before = editor.canvasView.eyeColorMask.bounds.width();

        // LANDMARK keeps EYECOLOR as its sub-mode, so the slider now sizes the brush: progress 25
        // gives twice the eye height. Releasing it recolours with a wider mask.
        editor.selectMode(MakeupMode.LANDMARK);
        assertEquals(MakeupMode.EYECOLOR, editor.subMode);
        editor.firstSeekBar.setProgress(25);
        assertEquals(2 * eyeHeight, editor.canvasView.brushSize);
        release(editor, editor.firstSeekBar, 25);
        assertTrue(editor.canvasView.eyeColorMask.bounds.width() > before);
    }

    @Test
    public void eyeBagsLightenAndZeroLeavesThePictureAsItWas() throws Exception {
        BeautyActivity editor = ready();
        Bitmap before = editor.canvasView.editedPicture();
        // Progress 0 gives no layer to wait for. runUntil with a condition that never holds runs
        // pending work for its whole allowance, so any late change from the zero release would
        // show.
        apply(editor, MakeupMode.EYEBAG, 0, -1);
        runUntil(() -> false);
        assertTrue(before.sameAs(editor.canvasView.editedPicture()));

        apply(editor, MakeupMode.EYEBAG, 100, CanvasView.LAYER_EYEBAG);
        assertTrue(lum(shown(editor, EYE_BAG)) > lum(before.getPixel(EYE_BAG[0], EYE_BAG[1])) + 15);
    }

    @Test
    public void blushFoundationAndContourChangeTheirParts() throws Exception {
        BeautyActivity editor = ready();
        int cheek = shown(editor, RIGHT_CHEEK), nose = shown(editor, NOSE);
        apply(editor, MakeupMode.BLUSH, 100, CanvasView.LAYER_BLUSH);
        // Blush is checked as a drop of more than 10 in green at the right cheek, and contour as a
        // darkening of more than 10 in luminance.
        assertTrue(Color.green(shown(editor, RIGHT_CHEEK)) < Color.green(cheek) - 10);
        apply(editor, MakeupMode.FOUNDATION, 100, CanvasView.LAYER_FOUNDATION);
        assertTrue(shown(editor, NOSE) != nose);
        int contour = shown(editor, CONTOUR);
        apply(editor, MakeupMode.BLUSH_PATH, 100, CanvasView.LAYER_CONTOUR);
        assertTrue(lum(shown(editor, CONTOUR)) < lum(contour) - 10);
    }

    @Test
    public void brightenSpotFixBlushAndADarkFoundationEachShowWhereTheyOverlapAndAreSaved() throws Exception {
        BeautyActivity editor = ready();
        int[] forehead = {150, 50}, besideSpot = {120, 150};
        // Layers stack without hiding each other. The spot fix keeps the brightened cheek within
        // 2, and after blush the spot matches its neighbour within 4. The dark foundation then
        // darkens both cheek and forehead by more than 4.
        apply(editor, MakeupMode.SMOOTH_REGION, 100, CanvasView.LAYER_SMOOTH_REGION);
        int bright = lum(shown(editor, CHEEK));
        apply(editor, MakeupMode.ACNE_PATH, 100, CanvasView.LAYER_ACNE_PATH);
        assertEquals(bright, lum(shown(editor, CHEEK)), 2);
        apply(editor, MakeupMode.BLUSH, 100, CanvasView.LAYER_BLUSH);
        assertEquals(lum(shown(editor, besideSpot)), lum(shown(editor, SPOT)), 4);
        int cheek = lum(shown(editor, CHEEK)), top = lum(shown(editor, forehead));

        darkFoundation(editor);
        assertTrue(lum(shown(editor, CHEEK)) < cheek - 4);
        assertTrue(lum(shown(editor, forehead)) < top - 4);
        // The saved file must match editedPicture pixel for pixel, so every layer shown is also
        // written.
        assertTrue(editor.canvasView.editedPicture().sameAs(BeautyActivityTest.save(editor)));
    }

    @Test
    public void blemishesAreHealedBySliderPathsAndTap() throws Exception {
        BeautyActivity editor = ready();
        int skin = shown(editor, CHEEK);
        // The drawn spot starts more than 40 darker than the skin, so healing shows as a clear
        // change.
        assertTrue(lum(shown(editor, SPOT)) < lum(skin) - 40);
        apply(editor, MakeupMode.ACNE, 100, -1);
        assertTrue(Math.abs(lum(shown(editor, SPOT)) - lum(skin)) < 20);

        apply(editor, MakeupMode.ACNE_PATH, 100, CanvasView.LAYER_ACNE_PATH);
        assertTrue(Math.abs(lum(shown(editor, FOREHEAD_SPOT)) - lum(skin)) < 20);

        BeautyActivity other = ready();
        other.selectMode(MakeupMode.ACNE);
        other.findViewById(app.alert.bueatymackup.R.id.healToggle).performClick();
        release(other, other.firstSeekBar, 10);
        // With the heal toggle on, margin is (progress / 2 + 10) / minScale using integer halving:
        // progress 10 gives 15 / minScale, which is 15 at scale 1.
        assertEquals((int) ((10 / 2 + 10) / other.canvasView.minScale), other.canvasView.margin);
        // heal takes picture coordinates directly. The touch test below goes through view
        // coordinates instead.
        other.canvasView.heal(SPOT[0], SPOT[1]);
        assertTrue(Math.abs(lum(shown(other, SPOT)) - lum(skin)) < 20);
    }

    @Test
    public void theHealBrushBlemishesAndSmoothAfterADarkFoundationShowUnderIt() throws Exception {
        BeautyActivity editor = ready();
        int[] rightSpot = {190, 162}, besideSpot = {120, 150};
        darkFoundation(editor);

        editor.findViewById(app.alert.bueatymackup.R.id.modeAcne).performClick();
        editor.findViewById(app.alert.bueatymackup.R.id.healToggle).performClick();
        release(editor, editor.firstSeekBar, 20);
        // The picture point is mapped through the display matrix to view coordinates, and a DOWN
        // then UP there acts as a tap that heals.
        float[] p = {rightSpot[0], rightSpot[1]};
        editor.canvasView.displayMatrix.mapPoints(p);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            editor.canvasView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, p[0], p[1], 0));
        }
        // Healing finishes asynchronously, so the test polls until the spot is within 20 of the
        // cheek.
        runUntil(() -> Math.abs(lum(shown(editor, rightSpot)) - lum(shown(editor, RIGHT_CHEEK))) < 20);
        assertEquals(lum(shown(editor, RIGHT_CHEEK)), lum(shown(editor, rightSpot)), 20);

        apply(editor, MakeupMode.ACNE, 100, -1);
        runUntil(() -> Math.abs(lum(shown(editor, SPOT)) - lum(shown(editor, besideSpot))) < 20);
        assertEquals(lum(shown(editor, besideSpot)), lum(shown(editor, SPOT)), 20);

        double grain = grain(editor);
        apply(editor, MakeupMode.SMOOTH, 100, -1);
        runUntil(() -> grain(editor) < grain * 0.6);
        assertTrue(grain(editor) < grain * 0.6);
        // Smoothing must cut the grain below 60% and leave the cheek darker than mainBitmap by
        // more than 4, so the dark foundation still shows under it.
        assertTrue(lum(shown(editor, CHEEK)) < lum(editor.canvasView.mainBitmap.getPixel(CHEEK[0], CHEEK[1])) - 4);
    }

    @Test
    public void autoSmoothAndBrightenWorkOnTheSkin() throws Exception {
        BeautyActivity editor = ready();
        int skin = shown(editor, CHEEK);
        double grain = grain(editor);
        apply(editor, MakeupMode.SMOOTH, 100, -1);
        assertTrue(grain(editor) < grain / 2);
        apply(editor, MakeupMode.AUTO, 100, -1);
        // AUTO brightens the cheek by more than 5 and sets introShown. SMOOTH_REGION applied on
        // top brightens it further.
        assertTrue(lum(shown(editor, CHEEK)) > lum(skin) + 5);
        assertTrue(editor.introShown);
        int auto = shown(editor, CHEEK);
        apply(editor, MakeupMode.SMOOTH_REGION, 100, CanvasView.LAYER_SMOOTH_REGION);
        assertTrue(lum(shown(editor, CHEEK)) > lum(auto));
    }

    /**
     * The spread of brightness over a patch of plain cheek.
     */
    static double grain(BeautyActivity editor) {
        // Standard deviation of luminance over the 10x10 patch x 130..139, y 120..129, computed as
        // sqrt(mean of squares minus square of mean). For example, half 100s and half 110s give
        // sqrt(11050 - 11025) = 5.
        double sum = 0, sq = 0;
        int n = 0;
        for (int y = 120; y < 130; y++) {
            for (int x = 130; x < 140; x++) {
                int l = lum(editor.canvasView.editBitmap.getPixel(x, y));
                sum += l;
                sq += l * l;
                n++;
            }
        }
        return Math.sqrt(sq / n - (sum / n) * (sum / n));
    }

    @Test
    public void aReleaseWhileTheAutoPictureIsBeingMadeIsAppliedWhenItIsReady() throws Exception {
        BeautyActivity editor = open(face(300, 300), 300);
        int skin = shown(editor, CHEEK);
        // The editor is not made ready here, so the auto picture is still being built when the
        // slider is released.
        assertTrue(editor.autoRunning);
        apply(editor, MakeupMode.AUTO, 100, -1);
        // The release is held as pending behind a showing dialog, and it is applied once the auto
        // picture is done.
        assertTrue(editor.autoPending);
        assertTrue(editor.autoDialog.isShowing());

        runUntil(() -> !editor.autoRunning);
        assertFalse(editor.autoPending);
        assertFalse(editor.autoDialog.isShowing());
        assertTrue(lum(shown(editor, CHEEK)) > lum(skin) + 5);
    }

    @Test
    public void theModesMapToTheSliderCasesAndTheFilterCaseIgnoresItsSlider() throws Exception {
        // indexByMode maps a mode's ordinal to its slider case: NONE is 0, LANDMARK 1 and EYECOLOR
        // 13.
        assertEquals(1, BeautyActivity.ModeMap.indexByMode[MakeupMode.LANDMARK.ordinal()]);
        assertEquals(13, BeautyActivity.ModeMap.indexByMode[MakeupMode.EYECOLOR.ordinal()]);
        assertEquals(0, BeautyActivity.ModeMap.indexByMode[MakeupMode.NONE.ordinal()]);

        BeautyActivity editor = ready();
        Bitmap before = editor.canvasView.editedPicture();
        // Releasing the slider in FILTER mode changes no pixel and shows no toast.
        apply(editor, MakeupMode.FILTER, 100, -1);
        assertTrue(before.sameAs(editor.canvasView.editedPicture()));
        assertNull(ShadowToast.getLatestToast());
    }
}
