/*
 * Turns the rotation reported by a two-finger gesture into rotation of the selected collage item,
 * snapping it to 0, ±90 or ±180 degrees when within 4 degrees. State between calls lives on the
 * canvas. lastRotation holds the gesture rotation already applied, and rotationSnapped records
 * whether the last call locked or snapped.
 */
package unnamed;

import app.alert.bueatymackup.collagelib.CollageActivity;

public class CollageRotationListener implements RotationGestureDetector2.OnRotationListener {
    final CollageActivity.CollageCanvas collageView;
    final CollageActivity activity;

    public CollageRotationListener(final CollageActivity.CollageCanvas collageView, final CollageActivity activity) {
        this.collageView = collageView;
        this.activity = activity;
    }

    @Override
    public void onRotate(final RotationGestureDetector2 rotationGestureDetector) {
        // A negative index means no item is selected, so the gesture is ignored.
        if (collageView.selectedItemIndex < 0) {
            return;
        }
        float rotation = rotationGestureDetector.getRotation();
        // The selected item is looked up again from the current group on every call, so it follows
        // changes of selection or group.
        collageView.selectedItem = collageView.selectionGroups.get(collageView.currentGroupIndex).items[collageView.selectedItemIndex];
        float angle = collageView.getAngle(collageView.selectedItem.matrix);
        // When the item already sits on a right angle and the gesture has moved less than 4
        // degrees from lastRotation, nothing rotates and lastRotation is kept. The item stays
        // locked until the fingers turn 4 degrees past that value.
        if ((angle == 0.0f ||
                angle == 90.0f ||
                angle == 180.0f ||
                angle == -180.0f ||
                angle == -90.0f) &&
                Math.abs((collageView.lastRotation - rotation)) < 4.0f) {
            collageView.rotationSnapped = true;
        } else {
            // Each check compares angle - lastRotation + rotation with a target angle and, within 4
            // degrees, rewrites rotation so the item lands on that target.
            collageView.rotationSnapped = false;
            // The targets are 90 degrees apart and each window is under 4 degrees wide, so at most
            // one check rewrites rotation. Example: angle 88, lastRotation 10 and rotation 11 give
            // 89, which is within 4 of 90, so rotation becomes 10 + 90 - 88 = 12.
            if (Math.abs(((angle - collageView.lastRotation) + rotation)) < 4.0f) {
                rotation = collageView.lastRotation - angle;
                collageView.rotationSnapped = true;
            }
            if (Math.abs((90.0f - ((angle - collageView.lastRotation) + rotation))) < 4.0f) {
                rotation = collageView.lastRotation + 90.0f - angle;
                collageView.rotationSnapped = true;
            }
            if (Math.abs((180.0f - ((angle - collageView.lastRotation) + rotation))) < 4.0f) {
                rotation = collageView.lastRotation + 180.0f - angle;
                collageView.rotationSnapped = true;
            }
            if (Math.abs((-180.0f - ((angle - collageView.lastRotation) + rotation))) < 4.0f) {
                rotation = collageView.lastRotation - 180.0f - angle;
                collageView.rotationSnapped = true;
            }
            if (Math.abs((-90.0f - ((angle - collageView.lastRotation) + rotation))) < 4.0f) {
                rotation = collageView.lastRotation - 90.0f - angle;
                collageView.rotationSnapped = true;
            }
            // The item turns by the previous minus the new gesture rotation (10 - 12 = -2 in the
            // example above). The new value then becomes lastRotation for the next call.
            collageView.selectedItem.rotate(collageView.lastRotation - rotation);
            collageView.lastRotation = rotation;
            collageView.invalidate();
            collageView.requestLayout();
        }
    }
}
