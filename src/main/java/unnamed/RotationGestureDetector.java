/*
 * Tracks a two-finger touch and turns it into a rotation angle. onTouchEvent takes the first
 * finger's id on ACTION_DOWN. On ACTION_POINTER_DOWN it takes the second finger's id and both
 * start positions. On each ACTION_MOVE it recomputes angle from the start and current positions
 * and calls the listener, which reads the value back through getAngle. Lifting or cancelling
 * resets the tracked ids to -1, which stops updates until two fingers are tracked again.
 */
package unnamed;

import android.view.MotionEvent;

public class RotationGestureDetector
{

    /**
     * Positions of both fingers when the second one went down; every later angle is measured
     * against them.
     */
    private float startX1;
    private float startY1;
    private float startX2;
    private float startY2;
    private OnRotationListener listener;
    private float angle;
    /**
     * These are pointer ids, not indices; -1 means no finger is tracked in that slot.
     */
    private int pointerId1 = -1;
    private int pointerId2 = -1;

    public RotationGestureDetector(OnRotationListener listener)
    {
        this.listener = listener;
    }

    public float getAngle()
    {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            {
                pointerId1 = event.getPointerId(event.getActionIndex());
            }
            break;

            case MotionEvent.ACTION_POINTER_DOWN:
            {
                // A further finger going down replaces the second tracked pointer and resets the
                // start positions.
                pointerId2 = event.getPointerId(event.getActionIndex());

                int pid1 = event.findPointerIndex(pointerId1);
                int pid2 = event.findPointerIndex(pointerId2);
                int pc = event.getPointerCount();

                // findPointerIndex gives -1 for an id that is absent from this event, so the
                // second slot is dropped and no rotation is reported.
                if (pid1 < 0 || pid1 >= pc || pid2 < 0 || pid2 >= pc)
                {
                    pointerId2 = -1;
                    break;
                }

                startX1 = event.getX(pid1);
                startY1 = event.getY(pid1);
                startX2 = event.getX(pid2);
                startY2 = event.getY(pid2);
            }
            break;

            case MotionEvent.ACTION_MOVE:
            {
                if (pointerId1 != -1 && pointerId2 != -1)
                {
                    int pid1 = event.findPointerIndex(pointerId1);
                    int pid2 = event.findPointerIndex(pointerId2);
                    int pc = event.getPointerCount();

                    if (pid1 < 0 || pid1 >= pc || pid2 < 0 || pid2 >= pc)
                    {
                        break;
                    }

                    float nfX1 = event.getX(event.findPointerIndex(pointerId1));
                    float nfY1 = event.getY(event.findPointerIndex(pointerId1));
                    float nfX2 = event.getX(event.findPointerIndex(pointerId2));
                    float nfY2 = event.getY(event.findPointerIndex(pointerId2));

                    // The second finger's points are passed first, so the angle measured is that
                    // of the vector from finger 1 to finger 2.
                    angle = computeAngle(startX2, startY2, startX1, startY1,
                            nfX2, nfY2, nfX1, nfY1);
                    if (listener != null)
                    {
                        listener.onRotation(this);
                    }
                }
            }
            break;

            case MotionEvent.ACTION_UP:
                pointerId1 = -1;
                break;

            // Any finger but the last lifting clears the second slot, whichever finger it was.
            case MotionEvent.ACTION_POINTER_UP:
                pointerId2 = -1;
                break;

            case MotionEvent.ACTION_CANCEL:
                pointerId1 = -1;
                pointerId2 = -1;
                break;
        }
        return true;
    }

    // Rotation in degrees, within [-180, 180], between the line through the
    // starting finger points and the line through the current ones
    private float computeAngle(float sfx1, float sfy1,
                               float sfx2, float sfy2,
                               float nfx1, float nfy1,
                               float nfx2, float nfy2)
    {
        // Example: finger 2 starts at (100,0) from finger 1 and is now at (0,100); startAngle is
        // 0, currentAngle is 90 degrees, and the result is -90.
        float startAngle = (float) Math.atan2(sfy1 - sfy2, sfx1 - sfx2);
        float currentAngle = (float) Math.atan2(nfy1 - nfy2, nfx1 - nfx2);
        float angle = (float) Math.toDegrees(startAngle - currentAngle);
        // Java's % keeps the sign of the dividend, which leaves a value in (-360, 360); the two
        // shifts then fold it, so 340 becomes -20.
        angle %= 360;
        if (angle < -180.f) angle += 360.0f;
        if (angle > 180.f) angle -= 360.0f;
        return angle;
    }

    public interface OnRotationListener
    {
        void onRotation(RotationGestureDetector rotationDetector);
    }
}
