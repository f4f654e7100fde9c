package unnamed;

import android.view.MotionEvent;

/**
 * Tracks two pointers by id, with -1 meaning untracked, and reports the angle of the line between
 * them.
 */
public class RotationGestureDetector2 {
    private OnRotationListener listener;
    private int firstPointerId;
    private int secondPointerId;
    private float firstX;
    private float firstY;
    private float prevFirstX;
    private float prevFirstY;
    private float rotation;

    public RotationGestureDetector2(final OnRotationListener listener) {
        this.firstPointerId = -1;
        this.secondPointerId = -1;
        this.listener = listener;
    }

    /**
     * Gets the raw rotation between the two pointers
     *
     * @return The raw rotation between the two pointers (in degrees)
     */
    public float getRotation() {
        return this.rotation;
    }

    /**
     * Process the appropriate pointer events (based on which pointers IDs are being tracked) and notify the listener if a rotation
     * has occurred.
     *
     * @param event The motion event containing rotation information
     * @return Always true.
     */
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int pointerIndex = event.getActionIndex();
                int pointerId = event.getPointerId(pointerIndex);
                // The first finger down becomes the first tracked pointer.
                this.firstPointerId = pointerId;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (this.firstPointerId != -1 && this.secondPointerId != -1) {
                    int firstPointer = event.findPointerIndex(this.firstPointerId);
                    int secondPointer = event.findPointerIndex(this.secondPointerId);
                    int count = event.getPointerCount();

                    // findPointerIndex returns -1 for an id not in this event, so both indices are
                    // range-checked before reading coordinates.
                    if (firstPointer >= 0 && firstPointer < count && secondPointer >= 0 && secondPointer < count) {
                        float oldFirstX = event.getX(event.findPointerIndex(this.firstPointerId));
                        float oldFirstY = event.getY(event.findPointerIndex(this.firstPointerId));
                        int findPointerIndex = event.findPointerIndex(this.secondPointerId);
                        // Arguments are the second and first pointers' positions at POINTER_DOWN,
                        // then the second and first pointers now. The result is the total turn of
                        // the two-finger line since the gesture began, not a per-event delta.
                        this.rotation = computeAngle(this.prevFirstX,
                                this.prevFirstY,
                                this.firstX,
                                this.firstY,
                                event.getX(findPointerIndex),
                                event.getY(findPointerIndex),
                                oldFirstX,
                                oldFirstY);
                        if (this.listener != null) {
                            this.listener.onRotate(this);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                int pointerIndex = event.getActionIndex();
                int pointerId = event.getPointerId(pointerIndex);
                // Each new extra pointer replaces the second tracked id and restarts the baseline.
                this.secondPointerId = pointerId;
                int firstPointer = event.findPointerIndex(this.firstPointerId);
                int secondPointer = event.findPointerIndex(this.secondPointerId);
                int count = event.getPointerCount();
                if (firstPointer >= 0 && firstPointer < count && secondPointer >= 0 && secondPointer < count) {
                    // Despite their names, firstX/firstY hold the first pointer and
                    // prevFirstX/prevFirstY the second pointer at this moment.
                    this.firstX = event.getX(firstPointer);
                    this.firstY = event.getY(firstPointer);
                    this.prevFirstX = event.getX(secondPointer);
                    this.prevFirstY = event.getY(secondPointer);
                } else {
                    // Invalid pointer indices: stop tracking the second pointer
                    this.secondPointerId = -1;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                this.firstPointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any pointer while others remain ends rotation tracking until another
                // pointer goes down.
                this.secondPointerId = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.firstPointerId = -1;
                this.secondPointerId = -1;
                break;
        }
        return true;
    }

    /**
     * Computes the angle (in degrees) between the line formed by the first starting point and the first ending point and the line
     * formed by the second starting point and second ending point.
     *
     * @param fsX The x-coordinate of the first starting point
     * @param fsY The y-coordinate of the first starting point
     * @param feX The x-coordinate of the first ending point
     * @param feY The y-coordinate of the first ending point
     * @param ssX The x-coordinate of the second starting point
     * @param ssY The y-coordinate of the second starting point
     * @param seX The x-coordinate of the second ending point
     * @param seY The y-coordinate of the second ending point
     * @return The angle (in degrees) between the line formed by the first starting point and the first ending point and the line
     * formed by the second starting point and second ending point
     */
    private float computeAngle(final float fsX,
                               final float fsY,
                               final float feX,
                               final float feY,
                               final float ssX,
                               final float ssY,
                               final float seX,
                               final float seY) {
        float angle1 = (float) Math.atan2((fsY - feY), (fsX - feX));
        float angle2 = (float) Math.atan2((ssY - seY), (ssX - seX));
        // Float % keeps the sign, giving (-360, 360); the checks below fold it into [-180, 180],
        // so 350 becomes -10.
        float degrees = (float) Math.toDegrees(angle1 - angle2) % 360;
        if (degrees < -180f) {
            degrees += 360f;
        }
        if (degrees > 180f) {
            degrees -= 360f;
        }
        return degrees;
    }

    public interface OnRotationListener {
        void onRotate(RotationGestureDetector2 rotationDetector);
    }
}
