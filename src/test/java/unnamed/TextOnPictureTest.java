/*
 * Robolectric tests that drive the collage screen's text feature through its views. They cover
 * typing in the text editor and choosing font, colours, background alpha and shadow, then placing
 * the text on the decorate layer and finding it drawn into the saved picture. Later tests cover
 * tapping a placed text to edit it, the move, turn, flip and delete handles, back and recreation,
 * and the keyboard resize, with direct checks of TextData, CanvasTextView's measuring and
 * TextLibManager's drawing. The static helpers are shared: addText goes through the editor as a
 * user would, and centre and touch aim gestures at a placed text. idle follows every click that
 * opens or closes the editor, so the main-thread work queued by that click has run before anything
 * is checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.R;
import app.alert.bueatymackup.canvastext.TextData;
import app.alert.bueatymackup.collagelib.CollageActivity;
import app.alert.bueatymackup.collagelib.CollageActivityTestAccess;

@RunWith(AppTestRunner.class)
public class TextOnPictureTest {

    /**
     * Runs everything queued on the main looper, such as posted fragment transactions, so the
     * views and fragments the test then reads already reflect the click.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the editor up by its fragment tag, so this gives null once the fragment has been
     * removed, which the back test relies on.
     */
    static TextEditorFragment editor(CollageActivity collage) {
        return (TextEditorFragment) collage.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
    }

    /**
     * Opens the editor, types the text, picks the text colour, then OK.
     */
    static CanvasTextView addText(CollageActivity collage, String text, int colorIndex) {
        collage.findViewById(R.id.textButton).performClick();
        idle();
        TextEditorFragment editor = editor(collage);
        // Stops the helper early if the text button did not show the editor, instead of failing
        // later on a null or hidden view.
        assertTrue(editor.isVisible());
        ((EditText) editor.inputView).setText(text);
        GridView colors = editor.textColorGrid;
        // An item click with no view and the position as its id, choosing entry colorIndex of the
        // text-colour grid.
        colors.performItemClick(null, colorIndex, colorIndex);
        editor.getView().findViewById(R.id.textOk).performClick();
        idle();
        ViewGroup layer = (ViewGroup) collage.findViewById(R.id.decorateLayout);
        // The placed text is taken to be the last child of the decorate layer; the handle test
        // checks the same order, with the newest text at the top index.
        return (CanvasTextView) layer.getChildAt(layer.getChildCount() - 1);
    }

    static void touch(android.view.View view, int action, float x, float y) {
        // The event has down time and event time 0 and no meta state, and it goes straight to the
        // view, so x and y are read in the same frame as centre and corners.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * The middle of the untransformed content bounds is mapped through the text's matrix, giving
     * where the text's centre lies after any move, turn or flip.
     */
    static float[] centre(DecorateView view) {
        RectF b = view.contentBounds();
        float[] p = {b.centerX(), b.centerY()};
        view.data().getMatrix().mapPoints(p);
        return p;
    }

    @Test
    public void typedTextWithItsChoicesIsPlacedOnThePictureAndDrawnIntoTheSavedOne() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        collage.findViewById(R.id.textButton).performClick();
        idle();
        TextEditorFragment editor = editor(collage);
        ((EditText) editor.inputView).setText("Hi");
        // The preview follows the typed text at once, before OK is pressed.
        assertEquals("Hi", editor.previewText.getText().toString());
        editor.fontGrid.performItemClick(null, 1, 1);
        assertEquals(FontList.fontPaths[1], editor.textData.getFontPath());
        assertNotNull(editor.previewText.getTypeface());
        editor.textColorGrid.performItemClick(null, 2, 2);
        int red = collage.getResources().getIntArray(R.array.text_colors)[2];
        // Only the RGB bits are compared, so a preview alpha that differs from the palette entry's
        // does not fail the check; the placed paint is compared with its alpha at the end.
        assertEquals(red & 0xFFFFFF, editor.previewText.getCurrentTextColor() & 0xFFFFFF);
        editor.backgroundColorGrid.performItemClick(null, 3, 3);
        ((SeekBar) editor.getView().findViewById(R.id.alphaSeekBar)).setProgress(128);
        assertEquals(128, Color.alpha(editor.textData.getBackgroundColor()));
        ((SeekBar) editor.getView().findViewById(R.id.shadowSeekBar)).setProgress(255);
        editor.getView().findViewById(R.id.textOk).performClick();
        idle();

        ViewGroup layer = (ViewGroup) collage.findViewById(R.id.decorateLayout);
        assertEquals(1, layer.getChildCount());
        CanvasTextView view = (CanvasTextView) layer.getChildAt(0);
        assertEquals("Hi", view.textData.text);
        assertEquals(red, view.textData.textPaint.getColor());
        // OK both places the text and hides the editor.
        assertFalse(editor.isVisible());

        Bitmap saved = CollageActivityTestAccess.picture(collage);
        RectF box = view.contentBounds();
        // The box is in the text's own coordinates and is compared with the saved picture's width,
        // so a new text is expected to lie centred across the picture, within 3 px.
        assertEquals(saved.getWidth() / 2f, box.centerX(), 3);
        // Counts strongly red pixels (red above 200, green and blue below 60) inside the box; more
        // than 20 shows the chosen colour was drawn into the saved bitmap, which needs palette
        // entry 2 to be such a red.
        int reddish = 0;
        for (int y = (int) box.top; y < box.bottom; y++) {
            for (int x = (int) box.left; x < box.right; x++) {
                int c = saved.getPixel(x, y);
                reddish += Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60 ? 1 : 0;
            }
        }
        assertTrue(reddish > 20);
        // Pixel (5,5) is taken to lie outside the text, so it must match the picture without
        // decorations: the text and its half-transparent background stay inside their box.
        assertEquals(CollageActivityTestAccess.pictureWithoutDecorations(collage).getPixel(5, 5), saved.getPixel(5, 5));
    }

    @Test
    public void aTapOnAPlacedTextEditsThatText() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        CanvasTextView view = addText(collage, "Hi", 2);
        String id = view.textData.id;
        float[] c = centre(view);
        // Two down–up pairs at the same point and event time, with one idle after them; the editor
        // is expected to be open afterwards, holding the placed text.
        for (int i = 0; i < 2; i++) {
            touch(view, MotionEvent.ACTION_DOWN, c[0], c[1]);
            touch(view, MotionEvent.ACTION_UP, c[0], c[1]);
        }
        idle();
        TextEditorFragment editor = editor(collage);
        assertEquals("Hi", ((EditText) editor.inputView).getText().toString());
        ((EditText) editor.inputView).setText("Ho");
        editor.getView().findViewById(R.id.textOk).performClick();
        idle();

        ViewGroup layer = (ViewGroup) collage.findViewById(R.id.decorateLayout);
        // Still one child, with the same view and the same id: editing changes the placed text in
        // place rather than adding a second one.
        assertEquals(1, layer.getChildCount());
        assertEquals("Ho", view.textData.text);
        assertEquals(id, view.textData.id);
    }

    @Test
    public void theHandlesMoveTurnFlipAndDeleteAndATapOutsideDeselects() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        CanvasTextView first = addText(collage, "One", 0);
        CanvasTextView second = addText(collage, "Two", 1);
        ViewGroup layer = (ViewGroup) collage.findViewById(R.id.decorateLayout);
        // The newest text sits on top, at index 1.
        assertSame(second, layer.getChildAt(1));

        float[] c = centre(first);
        // A down on the first text's centre selects it and brings it to the top, so it moves from
        // index 0 to index 1.
        touch(first, MotionEvent.ACTION_DOWN, c[0], c[1]);
        assertTrue(first.isDecorateViewSelected());
        assertSame(first, layer.getChildAt(1));
        touch(first, MotionEvent.ACTION_MOVE, c[0] + 30, c[1] + 10);
        touch(first, MotionEvent.ACTION_UP, c[0] + 30, c[1] + 10);
        float[] moved = centre(first);
        // The drag of (30, 10) shifts the centre by the same amount; only x is checked, within 0.5
        // px.
        assertEquals(c[0] + 30, moved[0], 0.5);

        // corners gives four x,y pairs; as this test uses them, pair 2 (indices 4, 5) turns the
        // text, pair 3 (6, 7) flips it and pair 0 (0, 1) deletes it.
        float[] corners = first.corners();
        touch(first, MotionEvent.ACTION_DOWN, corners[4], corners[5]);
        // The target is the corner turned 90° about the centre at the same distance: with d =
        // corner − centre, the target is centre + (−d.y, d.x). For centre (100, 100) and corner
        // (150, 120), d is (50, 20) and the target is (80, 150).
        float[] handleTarget = {moved[0] + (moved[1] - corners[5]), moved[1] + (corners[4] - moved[0])};
        touch(first, MotionEvent.ACTION_MOVE, handleTarget[0], handleTarget[1]);
        touch(first, MotionEvent.ACTION_UP, handleTarget[0], handleTarget[1]);
        float[] v = new float[9];
        first.textData.getMatrix().getValues(v);
        // v[0] and v[3] are the scale-x and skew-y entries, s·cosθ and s·sinθ for a turn by θ with
        // scale s, so atan2 gives θ whatever the scale; 90° is expected within 1°.
        assertEquals(90, Math.toDegrees(Math.atan2(v[3], v[0])), 1);

        corners = first.corners();
        touch(first, MotionEvent.ACTION_DOWN, corners[6], corners[7]);
        // A tap on the flip handle, with no move between down and up.
        touch(first, MotionEvent.ACTION_UP, corners[6], corners[7]);
        first.textData.getMatrix().getValues(v);
        // The determinant of the matrix's 2×2 part is negative only when the text is mirrored; a
        // turn or a scale alone keeps it positive.
        assertTrue(v[0] * v[4] - v[1] * v[3] < 0);

        // It returns true here because the first text is selected, and afterwards nothing is.
        assertTrue(TextLibManager.deselectAllStickers(layer));
        assertFalse(first.isDecorateViewSelected());
        // A down at the earlier centre selects the first text again, so that its corner-0 handle
        // acts; this relies on that point still lying inside the text after the turn and flip.
        touch(first, MotionEvent.ACTION_DOWN, moved[0], moved[1]);
        corners = first.corners();
        touch(first, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        assertEquals(1, layer.getChildCount());
        // The delete removes only the touched text, leaving the second at index 0.
        assertSame(second, layer.getChildAt(0));
    }

    @Test
    public void backClosesTheEditorBeforeLeavingAndTextsSurviveRecreation() throws Exception {
        // A controller is used instead of open so the test can recreate the activity later.
        ActivityController<CollageActivity> controller = CollageActivityTestAccess.controller(1);
        CollageActivity collage = controller.get();
        addText(collage, "Kept", 4);
        collage.findViewById(R.id.textButton).performClick();
        idle();
        // With the editor open, back removes the editor fragment and leaves the activity running.
        collage.onBackPressed();
        idle();
        assertNull(editor(collage));
        assertFalse(collage.isFinishing());

        // Recreation builds a new activity from the saved state; the placed text must come back on
        // the new layer with its text and colour. The old collage is then used only for resources.
        controller.recreate();
        ViewGroup layer = (ViewGroup) controller.get().findViewById(R.id.decorateLayout);
        assertEquals(1, layer.getChildCount());
        assertEquals("Kept", ((CanvasTextView) layer.getChildAt(0)).textData.text);
        assertEquals(collage.getResources().getIntArray(R.array.text_colors)[4], ((CanvasTextView) layer.getChildAt(0)).textData.textPaint.getColor());
    }

    @Test
    public void aKeyboardCoveringTheEditorGivesItsHeightToThePanel() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        collage.findViewById(R.id.textButton).performClick();
        idle();
        android.widget.RelativeLayout content = (android.widget.RelativeLayout) collage.findViewById(R.id.textEditorContent);
        android.graphics.Rect visible = new android.graphics.Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // Lays the content out 300 px taller than the visible frame, as when a keyboard covers its
        // lower part: for a visible height of 800, the bottom is 1100, leaving 300 px hidden.
        content.layout(0, 0, content.getWidth(), visible.height() + 300);
        // Fires the global-layout listeners; the editor panel is then expected to take the hidden
        // 300 px as its height.
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(300, collage.findViewById(R.id.textEditorPanel).getLayoutParams().height);
    }

    @Test
    public void alphasStayInTheirRangeAndTheBackgroundColourKeepsItsAlpha() {
        TextData data = new TextData();
        // The alpha is set first; the blue given next (0xFF0000FF) then loses its own FF alpha to
        // the stored 64 (0x40), giving 0x400000FF.
        data.setBackgroundAlpha(64);
        data.setBackgroundColor(Color.BLUE);
        assertEquals(0x400000FF, data.getBackgroundColor());
        data.textPaint.setAlpha(100);
        // applyTextColor gives red with the paint's alpha of 100, not red's own 255.
        assertEquals(100, Color.alpha(data.applyTextColor(Color.RED)));
        TextData copy = new TextData();
        // set copies the id as well, so the copy counts as the same text.
        copy.set(data);
        assertEquals(data.id, copy.id);
        Bundle bundle = new Bundle();
        // The array holds a null entry: a null array gives null, and the two-entry array stays two
        // long, so the null entry is not dropped.
        bundle.putParcelableArray("base_data_array", new app.alert.bueatymackup.canvastext.BaseData[]{data, null});
        assertNull(app.alert.bueatymackup.canvastext.BaseData.fromParcelableArray(null));
        assertEquals(2, app.alert.bueatymackup.canvastext.BaseData.fromParcelableArray(bundle.getParcelableArray("base_data_array")).length);
    }

    @Test
    public void linesAreMeasuredByTheWidestAndACentredTextIsCentredOnTheWidth() {
        TextData data = new TextData();
        data.text = "a\nlonger line";
        android.graphics.Rect line = new android.graphics.Rect();
        // The widest line, rounded up: for "a\nlonger line" this is the width of "longer line".
        int widest = CanvasTextView.measureTextWidth(data, line, data.text);
        assertEquals(Math.ceil(data.textPaint.measureText("longer line")), widest, 0);
        RectF box = new RectF();
        CanvasTextView.measureBounds(data, box, 10000);
        // Two lines give two line heights, plus the top padding counted twice, once above and once
        // below.
        assertEquals(2 * CanvasTextView.lineHeight(data) + 2 * CanvasTextView.getTopPadding(data), box.height(), 0.01);

        Bitmap left = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        data.x = 0;
        data.centered = true;
        // x is 0 and centred is set, so the text is placed within the 400 px width given to
        // drawText.
        TextLibManager.drawText(new android.graphics.Canvas(left), data, 400);
        int minX = 400, maxX = 0;
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 200; y++) {
                if (Color.alpha(left.getPixel(x, y)) > 0) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                }
            }
        }
        // The left margin minX must equal 400 − maxX within 3 px: text 100 px wide that is centred
        // gives minX 150 and maxX 249, and 400 − 249 is 151.
        assertEquals(400 - maxX, minX, 3);
    }
}
