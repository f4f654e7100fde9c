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
        // A negative index means nothing is selected, so the gesture is ignored.
        if (collageView.selectedItemIndex < 0) {
            return;
        }
        float ro = rotationGestureDetector.getRotation();
        collageView.selectedItem = collageView.selectionGroups.get(collageView.currentGroupIndex).items[collageView.selectedItemIndex];
        float hello = collageView.getAngle(collageView.selectedItem.matrix);
        // An item already at a right angle stays put until the gesture moves 4 degrees away from
        // lastRotation; lastRotation is left unchanged, so small jitter cannot release it.
        if ((hello == 0.0f ||
                hello == 90.0f ||
                hello == 180.0f ||
                hello == -180.0f ||
                hello == -90.0f) &&
                Math.abs((collageView.lastRotation - ro)) < 4.0f) {
            collageView.rotationSnapped = true;
        } else {
            // Each check compares hello - lastRotation + ro with a target angle and, within 4
            // degrees, rewrites ro so the item lands on that target.
            collageView.rotationSnapped = false;
            if (Math.abs(((hello - collageView.lastRotation) + ro)) < 4.0f) {
                ro = collageView.lastRotation - hello;
                collageView.rotationSnapped = true;
            }
            if (Math.abs((90.0f - ((hello - collageView.lastRotation) + ro))) < 4.0f) {
                ro = collageView.lastRotation + 90.0f - hello;
                collageView.rotationSnapped = true;
            }
            if (Math.abs((180.0f - ((hello - collageView.lastRotation) + ro))) < 4.0f) {
                ro = collageView.lastRotation + 180.0f - hello;
                collageView.rotationSnapped = true;
            }
            if (Math.abs((-180.0f - ((hello - collageView.lastRotation) + ro))) < 4.0f) {
                ro = collageView.lastRotation - 180.0f - hello;
                collageView.rotationSnapped = true;
            }
            if (Math.abs((-90.0f - ((hello - collageView.lastRotation) + ro))) < 4.0f) {
                ro = collageView.lastRotation - 90.0f - hello;
                collageView.rotationSnapped = true;
            }
            // The detector reports rotation accumulated since the second finger went down, so only
            // the change since the previous event is applied.
            collageView.selectedItem.rotate(collageView.lastRotation - ro);
            collageView.lastRotation = ro;
            collageView.invalidate();
            collageView.requestLayout();
        }
    }
}
