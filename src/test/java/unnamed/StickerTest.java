/*
 * Robolectric tests for the collage's sticker picker. openPicker taps the sticker button and moves
 * the main looper clock forward one second so that the picker fragment sits in stickerContainer;
 * tap sends grid clicks straight to the fragment; label reads the "picked / limit" counter. The
 * tests cover counting picks across groups, the limit of 12, placing and deleting stickers in
 * decorateLayout, the back key, recreation, and the group that is filled from a server. The touch
 * and centre helpers come from TextOnPictureTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.alert.bueatymackup.AppTestRunner;
import app.alert.bueatymackup.R;
import app.alert.bueatymackup.collagelib.CollageActivity;
import app.alert.bueatymackup.collagelib.CollageActivityTestAccess;

@RunWith(AppTestRunner.class)
public class StickerTest {

    static StickerPickerFragment openPicker(CollageActivity collage) {
        collage.findViewById(R.id.stickerButton).performClick();
        // idleFor moves the clock forward as well, so work posted with a delay of up to a second
        // also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (StickerPickerFragment) collage.getSupportFragmentManager().findFragmentById(R.id.stickerContainer);
    }

    static void tap(StickerPickerFragment picker, int position) {
        // The child view at the position is passed along, and the position also serves as the id.
        picker.onItemClick(picker.grid, picker.grid.getChildAt(position), position, position);
    }

    static String label(StickerPickerFragment picker) {
        return ((TextView) picker.getView().findViewById(R.id.countTextView)).getText().toString();
    }

    @Test
    public void thePickerListsTheGroupsAndStarsAndCountsPicksAcrossGroups() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        StickerPickerFragment picker = openPicker(collage);
        assertEquals(View.VISIBLE, collage.findViewById(R.id.stickerContainer).getVisibility());
        // There are sixteen groups with the emoji group first; the first group shows four stickers
        // and the limit is 12.
        assertEquals(16, picker.drawerList.getAdapter().getCount());
        assertEquals(collage.getString(R.string.sticker_emoji), ((StickerItem) ((StickerItem[]) picker.drawerList.getAdapter().getItem(0))[0]).name);
        assertEquals(4, picker.grid.getAdapter().getCount());
        assertEquals("0 / 12", label(picker));

        // Three taps pick three stickers and star the first; tapping it again unpicks it and sets
        // its star to INVISIBLE.
        for (int i = 0; i < 3; i++) {
            tap(picker, i);
        }
        assertEquals("3 / 12", label(picker));
        assertEquals(View.VISIBLE, picker.grid.getChildAt(0).findViewById(R.id.imgStar).getVisibility());
        tap(picker, 0);
        assertEquals("2 / 12", label(picker));
        assertEquals(View.INVISIBLE, picker.grid.getChildAt(0).findViewById(R.id.imgStar).getVisibility());

        // Picks from every group share one count: after switching to group 5, a single tap brings
        // the count back to 3.
        new DrawerItemClickListener(picker).onItemClick(picker.drawerList, null, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(picker, 1);
        assertEquals("3 / 12", label(picker));
    }

    @Test
    public void theTwelfthAlreadyPlacedStickerStopsMorePicks() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        StickerPickerFragment picker = openPicker(collage);
        // updateCount(12) records twelve stickers already placed, so the next tap only opens the
        // limit alert and picks nothing.
        picker.updateCount(12);
        tap(picker, 0);
        assertEquals(collage.getString(R.string.has_max_stickers_format_string, 12), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, picker.selectedStickers.size());
    }

    @Test
    public void confirmingPlacesOneStickerPerPickWhichCanBeDeleted() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        StickerPickerFragment picker = openPicker(collage);
        tap(picker, 0);
        tap(picker, 2);
        // Confirming adds one StickerView per pick to decorateLayout and hides the picker
        // container.
        picker.getView().findViewById(R.id.btnlayer).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup layer = (ViewGroup) collage.findViewById(R.id.decorateLayout);
        assertEquals(2, layer.getChildCount());
        assertEquals(View.GONE, collage.findViewById(R.id.stickerContainer).getVisibility());
        StickerView sticker = (StickerView) layer.getChildAt(0);
        assertEquals(StickerResources.groups[2][0], sticker.getStickerData().getResourceId());

        float[] c = TextOnPictureTest.centre(sticker);
        // A tap at the centre moves the sticker to the top of the layer; a press on the first
        // corner point deletes it.
        TextOnPictureTest.touch(sticker, android.view.MotionEvent.ACTION_DOWN, c[0], c[1]);
        TextOnPictureTest.touch(sticker, android.view.MotionEvent.ACTION_UP, c[0], c[1]);
        assertEquals(sticker, layer.getChildAt(1));
        float[] corners = sticker.corners();
        TextOnPictureTest.touch(sticker, android.view.MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        assertEquals(1, layer.getChildCount());
    }

    @Test
    public void backWithTheDrawerOpenClearsThePicksElseOpensIt() throws Exception {
        CollageActivity collage = CollageActivityTestAccess.open(1);
        StickerPickerFragment picker = openPicker(collage);
        // The drawer is closed without animation, so the first back press opens it; the loop runs
        // 60 frames of 16 ms so the slide can finish.
        picker.drawer.closeDrawer(Gravity.LEFT, false);
        tap(picker, 1);

        collage.onBackPressed();
        for (int i = 0; i < 60; i++) {
            picker.drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(picker.drawer.isDrawerOpen(Gravity.LEFT));
        // With the drawer open, back clears the picks, resets the tapped sticker's selectCount and
        // hides the picker, and the activity keeps running.
        collage.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, picker.selectedStickers.size());
        assertEquals(0, picker.stickerGroups[2][1].selectCount);
        assertEquals(View.GONE, collage.findViewById(R.id.stickerContainer).getVisibility());
        assertFalse(collage.isFinishing());
    }

    @Test
    public void stickersSurviveRecreationWithTheirPlaceAndAreDrawnIntoTheSavedPicture() throws Exception {
        ActivityController<CollageActivity> controller = CollageActivityTestAccess.controller(1);
        StickerPickerFragment picker = openPicker(controller.get());
        tap(picker, 3);
        picker.getView().findViewById(R.id.btnlayer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerView placed = (StickerView) ((ViewGroup) controller.get().findViewById(R.id.decorateLayout)).getChildAt(0);
        // The placed sticker is moved by (-40, 10) so that the restored translation, values 2 and
        // 5 of the matrix, can be compared after recreate.
        placed.getStickerData().getMatrix().postTranslate(-40, 10);
        float[] before = new float[9];
        placed.getStickerData().getMatrix().getValues(before);

        controller.recreate();
        CollageActivity collage = controller.get();
        ViewGroup layer = (ViewGroup) collage.findViewById(R.id.decorateLayout);
        assertEquals(1, layer.getChildCount());
        StickerView restored = (StickerView) layer.getChildAt(0);
        float[] after = new float[9];
        restored.getStickerData().getMatrix().getValues(after);
        assertEquals(before[2], after[2], 0.001);
        assertEquals(before[5], after[5], 0.001);

        // The saved picture must show the sticker's middle pixel where the restored sticker's
        // centre lies.
        Bitmap saved = CollageActivityTestAccess.picture(collage);
        float[] c = TextOnPictureTest.centre(restored);
        assertEquals(restored.getBitmap().getPixel(restored.getBitmap().getWidth() / 2, restored.getBitmap().getHeight() / 2),
                saved.getPixel((int) c[0], (int) c[1]));
    }

    @Test
    public void theListGroupStaysEmptyWithoutAServer() throws Exception {
        // An empty base address leaves no server, so group 15 stays empty and a
        // stickers_unavailable fragment is added.
        SharedText.text = "";
        CollageActivity collage = CollageActivityTestAccess.open(1);
        StickerPickerFragment picker = openPicker(collage);
        new DrawerItemClickListener(picker).onItemClick(picker.drawerList, null, 15, 15);
        app.alert.bueatymackup.TestSupport.runUntil(() -> collage.getSupportFragmentManager().findFragmentByTag("stickers_unavailable") != null);
        assertEquals(0, picker.grid.getAdapter().getCount());
        assertTrue(collage.getSupportFragmentManager().findFragmentByTag("stickers_unavailable") != null);
    }
}
