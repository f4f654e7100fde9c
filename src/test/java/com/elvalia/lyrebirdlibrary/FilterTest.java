/*
 * Robolectric tests for the editor's filter mode and for Parameter, the object that holds a filter
 * kind plus brightness and saturation. Each screen test opens a BeautyActivity on a picture made
 * by face, drives its controls, and reads pixels of the edit, base and shown bitmaps through
 * BeautyActivityTestAccess. Filter results may arrive after posted work, so each pixel check first
 * waits with runUntil and then asserts the same condition, which turns a timeout into a plain
 * assertion failure. The grey helper decides whether a pixel has lost its colour.
 */
package com.elvalia.lyrebirdlibrary;

import static app.alert.bueatymackup.TestSupport.face;
import static app.alert.bueatymackup.TestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.R;
import app.alert.bueatymackup.beautylib.BeautyActivity;
import app.alert.bueatymackup.beautylib.BeautyActivityTestAccess;
import unnamed.EffectBitmapListener;

@RunWith(AppTestRunner.class)
public class FilterTest {

    @Test
    public void aChosenFilterShowsOnTheEditorsPictureAndCompareShowsItWithout() throws Exception {
        BeautyActivity editor = BeautyActivityTestAccess.open(face(300, 300), 300);
        editor.selectMode(BeautyActivity.MakeupMode.FILTER);
        assertEquals(android.view.View.VISIBLE, editor.findViewById(R.id.filterPanel).getVisibility());
        // The first child of filterSelector holds one view per filter, so a filter's index
        // constant, such as Parameter.MONO, is also its child position.
        ViewGroup items = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.filterSelector)).getChildAt(0);

        items.getChildAt(Parameter.MONO).performClick();
        assertEquals(Parameter.MONO, editor.selectedFilterIndex);
        // The filtered bitmap can land later than the click, so this polls until the sample pixel
        // turns grey.
        runUntil(() -> grey(BeautyActivityTestAccess.edit(editor).getPixel(150, 193)));
        assertTrue(grey(BeautyActivityTestAccess.edit(editor).getPixel(150, 193)));

        // A held touch on the editor acts as compare: while it is down the shown pixel must keep
        // its colour, and after ACTION_UP it must be grey again.
        BeautyActivityTestAccess.touch(editor, MotionEvent.ACTION_DOWN);
        assertFalse(grey(BeautyActivityTestAccess.shown(editor, 150, 193)));
        BeautyActivityTestAccess.touch(editor, MotionEvent.ACTION_UP);
        assertTrue(grey(BeautyActivityTestAccess.shown(editor, 150, 193)));
    }

    @Test
    public void theBrightnessSliderMovesThePictureBeforeAnyFilterIsChosen() throws Exception {
        BeautyActivity editor = BeautyActivityTestAccess.open(face(300, 300), 300);
        // The mode button is clicked here instead of calling selectMode, so its listener path is
        // covered as well.
        editor.findViewById(R.id.modeFilter).performClick();
        int before = Color.green(BeautyActivityTestAccess.edit(editor).getPixel(150, 132));
        android.widget.SeekBar brightness = (android.widget.SeekBar) editor.findViewById(R.id.brightnessSeekBar);
        brightness.setProgress(160);
        // setProgress does not raise onStopTrackingTouch, so the callback is invoked by hand; the
        // new brightness takes effect there.
        editor.effectFragment.onStopTrackingTouch(brightness);
        // With no filter chosen, the green channel at (150,132) must still rise by more than 40,
        // which shows brightness works on its own.
        runUntil(() -> Color.green(BeautyActivityTestAccess.edit(editor).getPixel(150, 132)) > before + 40);
        assertTrue(Color.green(BeautyActivityTestAccess.edit(editor).getPixel(150, 132)) > before + 40);
    }

    @Test
    public void aResultGoesToTheBaseWhileCompareIsHeldElseToTheShownPicture() throws Exception {
        BeautyActivity editor = BeautyActivityTestAccess.open(face(100, 100), 300);
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // Feeding the listener directly skips the filter work, so only where a finished bitmap is
        // stored is under test.
        EffectBitmapListener listener = new EffectBitmapListener(editor);

        // Before matrixReady is set, a result replaces the edit bitmap and leaves the base
        // untouched; once it is true, the same result goes into the base.
        listener.onBitmapReady(red);
        assertEquals(Color.RED, BeautyActivityTestAccess.edit(editor).getPixel(5, 5));
        assertTrue(BeautyActivityTestAccess.base(editor).getPixel(5, 5) != Color.RED);
        editor.canvasView.matrixReady = true;
        listener.onBitmapReady(red);
        assertEquals(Color.RED, BeautyActivityTestAccess.base(editor).getPixel(5, 5));
    }

    @Test
    public void theFiltersFollowTheirRulesAndGiveTheSamePixelsTwice() {
        Bitmap picture = face(60, 60);
        Parameter mono = new Parameter(Parameter.MONO);
        Bitmap once = mono.apply(picture);
        // The copy made by the Parameter copy constructor must give identical pixels, so apply is
        // repeatable and the copy keeps the filter kind.
        assertTrue(once.sameAs(new Parameter(mono).apply(picture)));
        assertTrue(grey(once.getPixel(30, 30)));

        Parameter brighter = new Parameter(Parameter.NONE);
        // A NONE parameter with default settings is inactive and returns an equal picture;
        // brightness 50 alone must raise red at (2,2), and saturation 0 alone must grey the
        // centre.
        assertFalse(brighter.isActive());
        assertTrue(brighter.apply(picture).sameAs(picture));
        brighter.brightness = 50;
        assertTrue(Color.red(brighter.apply(picture).getPixel(2, 2)) > Color.red(picture.getPixel(2, 2)));
        Parameter flat = new Parameter(Parameter.NONE);
        flat.saturation = 0;
        assertTrue(grey(flat.apply(picture).getPixel(30, 30)));
    }

    /**
     * Only red against green and green against blue are compared, each within 2, so (120,122,124)
     * counts as grey while (120,124,120) does not; small rounding differences therefore still
     * count as grey.
     */
    static boolean grey(int c) {
        return Math.abs(Color.red(c) - Color.green(c)) <= 2 && Math.abs(Color.green(c) - Color.blue(c)) <= 2;
    }
}
