/*
 * Tests the photo editor on pictures made in code. open writes the bitmap to cropped.png in the
 * cache and starts BeautyActivity with its path, isSession false and a MAX_SIZE. It then waits
 * until faceDetecting clears, so detection has finished before any check. The static helpers
 * release, touch, shown and save are shared with MakeupModesTest and BeautyActivityTestAccess. The
 * tests read the editor's and CanvasView's package-private fields directly, which is why they sit
 * in the beautylib package.
 */
package app.alert.bueatymackup.beautylib;

import static app.alert.bueatymackup.TestSupport.face;
import static app.alert.bueatymackup.TestSupport.runUntil;
import static app.alert.bueatymackup.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.R;
import app.alert.bueatymackup.activity.ShareActivity;

@RunWith(AppTestRunner.class)
public class BeautyActivityTest {

    static BeautyActivity open(Bitmap picture, int maxSize) throws Exception {
        File file = write(picture, new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautyActivity.class)
                .putExtra("selectedImagePath", file.getPath()).putExtra("isSession", false).putExtra("MAX_SIZE", maxSize);
        BeautyActivity editor = Robolectric.buildActivity(BeautyActivity.class, intent).setup().get();
        // Detection runs off the main thread, so without this wait faceFound and the landmarks
        // could still be unset.
        runUntil(() -> !editor.faceDetecting);
        return editor;
    }

    /**
     * Releases the slider of the current mode at the given progress, as a user's drag ends.
     */
    static void release(BeautyActivity editor, SeekBar seekBar, int progress) {
        // setProgress alone does not call onStopTrackingTouch, so the listener is read from
        // SeekBar's private field and called by hand. The modes act on this release.
        seekBar.setProgress(progress);
        ((SeekBar.OnSeekBarChangeListener) org.robolectric.util.ReflectionHelpers.getField(seekBar, "mOnSeekBarChangeListener")).onStopTrackingTouch(seekBar);
    }

    static void touch(View view, int action) {
        // A single event at view point (5,5), with the same down time and event time.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
    }

    @Test
    public void thePhotoOpensScaledAndTheFaceIsFoundOffTheMainThread() throws Exception {
        BeautyActivity editor = open(face(400, 400), 300);

        // A 400x400 picture opened with MAX_SIZE 300 is scaled down to width 300.
        assertEquals(300, editor.canvasView.original.getWidth());
        assertTrue(editor.faceFound);
        assertFalse(editor.waitDialog.isShowing());
        // Every one of the 136 landmark values must lie in 0..299, the bounds of the scaled
        // picture.
        for (int i = 0; i < 136; i++) {
            assertTrue(editor.canvasView.landmarks[i] >= 0 && editor.canvasView.landmarks[i] < 300);
        }
        assertTrue(editor.canvasView.eyeRectA.height() > 0);
    }

    @Test
    public void withoutAFaceEveryFaceModeSaysSo() throws Exception {
        // A plain light grey picture, in which no face can be found.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.LTGRAY);
        BeautyActivity editor = open(blank, 300);
        assertFalse(editor.faceFound);

        // LIP and AUTO both need a face. Releasing secondSeekBar in either mode toasts
        // no_face_found, and the reset lets each pass read only its own toast.
        for (BeautyActivity.MakeupMode mode : new BeautyActivity.MakeupMode[]{BeautyActivity.MakeupMode.LIP, BeautyActivity.MakeupMode.AUTO}) {
            editor.selectMode(mode);
            release(editor, editor.secondSeekBar, 50);
            assertEquals(editor.getString(R.string.no_face_found), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    @Test
    public void thePanelsOpenOneAtATimeAndClose() throws Exception {
        BeautyActivity editor = open(face(200, 200), 300);
        // The filter panel is shown first, so the test can check that opening the options hides
        // it.
        editor.filterPanel.setVisibility(View.VISIBLE);

        editor.findViewById(R.id.showOptionButton).performClick();
        assertEquals(View.VISIBLE, editor.hintLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.optionLayout.getVisibility());
        assertEquals(View.GONE, editor.filterPanel.getVisibility());
        editor.findViewById(R.id.showToolButton).performClick();
        assertEquals(View.GONE, editor.optionLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.toolLayout.getVisibility());

        editor.findViewById(R.id.hideHintButton).performClick();
        // Hiding the hint is animated, so a second of looper time is let run before its final
        // INVISIBLE state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, editor.hintLayout.getVisibility());
    }

    @Test
    public void holdingCompareShowsTheOriginal() throws Exception {
        BeautyActivity editor = open(face(200, 200), 300);
        BeautyActivity.CanvasView canvas = editor.canvasView;
        // Blue over the whole edit canvas makes the edited picture differ from the original, so a
        // view showing the original can be told apart.
        canvas.editCanvas.drawColor(Color.BLUE);

        // While the compare button is held, matrixReady is set and the view shows the original
        // pixel.
        touch(editor.compareButton, MotionEvent.ACTION_DOWN);
        assertTrue(canvas.matrixReady);
        assertEquals(canvas.original.getPixel(10, 10), shown(canvas, 10, 10));
        touch(editor.compareButton, MotionEvent.ACTION_UP);
        assertFalse(canvas.matrixReady);
        assertEquals(canvas.original.getPixel(10, 10), shown(canvas, 10, 10));
    }

    /**
     * The colour the view shows at a picture point.
     */
    static int shown(BeautyActivity.CanvasView canvas, int x, int y) {
        // Renders the whole view into an offscreen bitmap of the view's size.
        Bitmap screen = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new android.graphics.Canvas(screen));
        // Adding 0.5 maps the centre of the picture pixel, so truncating after mapping lands
        // inside it. For example, at scale 2 with no offset, (10,10) maps to (21,21), which lies
        // within screen pixels 20..21.
        float[] p = {x + 0.5f, y + 0.5f};
        canvas.displayMatrix.mapPoints(p);
        return screen.getPixel((int) p[0], (int) p[1]);
    }

    @Test
    public void theSteppedScrollMovesThePictureByTheWholeOffset() throws Exception {
        BeautyActivity editor = open(face(200, 200), 300);
        // Entries 2 and 5 of a Matrix's values are its x and y translation.
        float[] before = new float[9], after = new float[9];
        editor.canvasView.displayMatrix.getValues(before);

        // The scroll advances in steps on the main looper. After a second the summed translation
        // must equal the whole offset (30, -60) within 0.01, and scrolling must be false.
        editor.canvasView.startScroll(30, -60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        editor.canvasView.displayMatrix.getValues(after);
        assertEquals(30, after[2] - before[2], 0.01);
        assertEquals(-60, after[5] - before[5], 0.01);
        assertFalse(editor.canvasView.scrolling);
    }

    @Test
    public void saveWritesTheEditedPictureAndOpensTheShareScreen() throws Exception {
        BeautyActivity editor = open(face(200, 200), 300);
        // Magenta over the whole edit canvas, so any pixel of the saved file must read magenta.
        editor.canvasView.editCanvas.drawColor(Color.MAGENTA);

        Bitmap saved = save(editor);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The 200-pixel picture is below MAX_SIZE 300, so it is saved at its own width of 200.
        assertEquals(200, saved.getWidth());
        assertEquals(Color.MAGENTA, saved.getPixel(100, 100));
        // The folder extra is the directory that holds the saved image.
        assertEquals(new File(share.getStringExtra("imagePath")).getParent(), share.getStringExtra("folder"));
    }

    /**
     * Saves through the save button and its dialog; returns the written picture, the share screen
     * staying the next started activity.
     */
    static Bitmap save(BeautyActivity editor) throws InterruptedException {
        // The save button asks for confirmation in a dialog. After the positive button the editor
        // writes the picture and finishes, so the helper waits for isFinishing.
        editor.findViewById(R.id.saveButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil(editor::isFinishing);
        // peek leaves the share intent queued, so the caller can still take it with
        // getNextStartedActivity.
        return BitmapFactory.decodeFile(shadowOf(editor).peekNextStartedActivity().getStringExtra("imagePath"));
    }

    @Test
    public void backAsksToLeave() throws Exception {
        BeautyActivity editor = open(face(200, 200), 300);
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button dismisses the dialog and keeps the editor. Idling runs the dismissal
        // before it is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }
}
