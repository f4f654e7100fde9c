/*
 * Three ItemTouchUIUtil strategies that draw RecyclerView swipe and drag feedback.
 * VisibilityItemTouchUi hides the real item while it is selected and paints a translated copy
 * through the RecyclerView, choosing onDraw or onDrawOver by action state. DefaultItemTouchUi
 * moves the item itself with translation X and Y and resets both in clearView.
 * ElevationItemTouchUi also raises the item's elevation during an active gesture and keeps the
 * original value in a view tag until clearView restores it.
 */
package unnamed;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchUIUtil;
import android.view.View;
import app.alert.bueatymackup.R;

public class ItemTouchUiUtils {
    /**
     * Hides the selected child and draws a translated copy of it instead.
     */
    public static class VisibilityItemTouchUi implements ItemTouchUIUtil {
        /**
         * save and restore bracket the translate, so the offset applies only to this child's
         * drawing and not to later draws on the same canvas.
         */
        private void drawChildTranslated(Canvas c, RecyclerView rv, View child, float dX, float dY) {
            //draw the actual view as the active view is invisible
            c.save();
            c.translate(dX, dY);
            rv.drawChild(c, child, 0);
            c.restore();
        }

        @Override
        public void clearView(View view) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSelected(View view) {
            // The real item keeps its layout slot but is invisible while selected; clearView makes
            // it visible again when the gesture ends.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView rv, View child, float dX, float dY, int actionState,
                           boolean isActive) {
            // 2 is the drag state
            if (actionState != 2) {
                drawChildTranslated(c, rv, child, dX, dY);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView rv, View child, float dX, float dY,
                               int actionState, boolean isActive) {
            // Drawing the dragged copy in onDrawOver paints it after all children, so it stays on
            // top. Other states draw in onDraw, beneath the children.
            if (actionState == 2) {
                drawChildTranslated(c, rv, child, dX, dY);
            }
        }
    }

    public static class DefaultItemTouchUi implements ItemTouchUIUtil {
        @Override
        public void clearView(View view) {
            ViewCompat.setTranslationX(view, 0f);
            ViewCompat.setTranslationY(view, 0f);
        }

        @Override
        public void onSelected(View view) {

        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            // The view itself is moved by the gesture offset, and nothing is drawn on the canvas.
            ViewCompat.setTranslationX(view, dX);
            ViewCompat.setTranslationY(view, dY);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                               int actionState, boolean isCurrentlyActive) {

        }
    }

    public static class ElevationItemTouchUi extends DefaultItemTouchUi {
        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                // The tag also serves as a marker: once it is set, later frames of the same
                // gesture skip this block, so the elevation is raised only once.
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    // The new value is one above the highest sibling. For example, siblings at 2
                    // and 4 give 5, so the item sits above all of them.
                    float newElevation = 1f + findMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }

        private float findMaxElevation(RecyclerView recyclerView, View itemView) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                // The moving item is excluded, so only its siblings determine the maximum.
                if (child == itemView) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void clearView(View view) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            // Clearing the tag lets the next gesture on this view record and raise its elevation
            // afresh.
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }
    }
}
