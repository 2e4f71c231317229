/*
 * Detects a two-finger rotation or pinch within one touch sequence. It records where the first two
 * pointers stood when the second went down, and where both stood when either of them lifted. On
 * the final ACTION_UP it compares the two segments: the angle between them and the change in their
 * length. Rotations beyond 30 degrees and scaled length changes beyond 40 go to the listener,
 * along with the state codes captured at each finger's down event.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.utils.Clock;

public final class TwoFingerTracker {
    private static final int INVALID_POINTER_ID = -1;
    /**
     * The state code of the first item in the broadcast at the second finger's down, paired with
     * downFlags in the array given to the listener.
     */
    private short pointerDownFlags;
    private int firstPointerId;
    private int secondPointerId;
    private short downFlags;
    /**
     * Set once a pointer lift has captured the pair, and cleared only by the next ACTION_DOWN, so
     * each sequence reports at most one pair.
     */
    private boolean twoPointerActive;

    private float firstStartX;
    private float secondStartX;
    private float secondStartY;
    private float firstStartY;
    private float firstEndY;
    private float secondEndY;
    private float secondEndX;
    private float firstEndX;

    // Instance Members
    private TwoFingerListener listener;
    /**
     * A new array is built on each tracked pointer lift; it stays null until the first one.
     */
    private short[] pointers;

    // Constructors
    public TwoFingerTracker(TwoFingerListener listener) {
        this.listener = listener;

        firstPointerId = INVALID_POINTER_ID;
        secondPointerId = INVALID_POINTER_ID;
    }

    public void handleEvent(TouchEventBroadcast broadcast) {
        final MotionEvent event = broadcast.getEvent();
        int pointerIndex;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (twoPointerActive) {
                    // The start pair is passed as the first segment and the end pair as the
                    // second, so the result is the start direction minus the end direction of the
                    // line from the first finger to the second.
                    final float degrees = angleBetween(
                            secondStartX, secondStartY, firstStartX, firstStartY,
                            secondEndX, secondEndY, firstEndX, firstEndY);

                    final int startDistance = distanceBetween(firstStartX, firstStartY, secondStartX, secondStartY);
                    // Fingers that start 100 apart and end 180 apart give a raw change of 80,
                    // which passes through Clock.scaleDelta before the threshold test.
                    final int distance = (int) Clock.scaleDelta(distanceBetween(firstEndX, firstEndY, secondEndX, secondEndY) - startDistance);

                    if (listener != null) {
                        // Report only rotations above 30 degrees and distance changes above 40
                        if (Math.abs(degrees) > 30.0f) {
                            listener.onRotate(degrees, pointers, event);
                        }

                        if (Math.abs(distance) > 40) {
                            listener.onPan(distance, pointers, event);
                        }
                    }
                }

                // Only the first id is reset here; the earlier pointer lift normally cleared both
                // already.
                firstPointerId = INVALID_POINTER_ID;

                break;
            case MotionEvent.ACTION_DOWN:
                twoPointerActive = false;
                // A new sequence drops any previous pair and takes the first finger's id.
                firstPointerId = event.getPointerId(event.getActionIndex());

                // The broadcast must iterate at least one item, or next() throws.
                downFlags = broadcast.iterator().next().getStateCode();

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger to go down is tracked. Later fingers are ignored while a
                // pair is held, and a pointer-down with no first finger recorded is skipped.
                if (secondPointerId == INVALID_POINTER_ID && firstPointerId != INVALID_POINTER_ID) {
                    secondPointerId = event.getPointerId(event.getActionIndex());

                    pointerDownFlags = broadcast.iterator().next().getStateCode();

                    // Both start positions come from this one event, so they are sampled at the
                    // same moment.
                    pointerIndex = event.findPointerIndex(firstPointerId);
                    firstStartX = event.getX(pointerIndex);
                    firstStartY = event.getY(pointerIndex);

                    pointerIndex = event.findPointerIndex(secondPointerId);
                    secondStartX = event.getX(pointerIndex);
                    secondStartY = event.getY(pointerIndex);
                }

                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int upPointerIndex = event.getActionIndex();
                final int upPointerId = event.getPointerId(upPointerIndex);

                // A lift of any other pointer, such as a third finger, changes nothing.
                if (upPointerId == firstPointerId || upPointerId == secondPointerId) {
                    pointers = new short[]{downFlags, pointerDownFlags};

                    twoPointerActive = true;

                    // The ACTION_POINTER_UP event still contains the lifting pointer, so both ids
                    // resolve to valid indices here.
                    pointerIndex = event.findPointerIndex(firstPointerId);
                    firstEndX = event.getX(pointerIndex);
                    firstEndY = event.getY(pointerIndex);

                    pointerIndex = event.findPointerIndex(secondPointerId);
                    secondEndX = event.getX(pointerIndex);
                    secondEndY = event.getY(pointerIndex);

                    // With both ids cleared, later pointer-downs in this sequence cannot replace
                    // the captured pair, because tracking a new second finger needs firstPointerId
                    // set.
                    secondPointerId = INVALID_POINTER_ID;
                    firstPointerId = INVALID_POINTER_ID;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops both ids; twoPointerActive keeps its value until the next
                // ACTION_DOWN.
                secondPointerId = INVALID_POINTER_ID;
                firstPointerId = INVALID_POINTER_ID;

                break;
            default:
                break;
        }
    }

    private float angleBetween(float startX1, float startY1, float endX1, float endY1,
                               float startX2, float startY2, float endX2, float endY2) {
        final float angle1 = (float) Math.atan2(startY1 - endY1, startX1 - endX1);
        final float angle2 = (float) Math.atan2(startY2 - endY2, startX2 - endX2);

        // The raw difference lies between -360 and 360 degrees, and the two checks fold it into
        // -180 to 180; for example, 170 minus -170 is 340, which becomes -20.
        float angle = ((float) Math.toDegrees(angle1 - angle2)) % 360;

        if (angle < -180.0f) {
            angle += 360.0f;
        }

        if (angle > 180.0f) {
            angle -= 360.0f;
        }

        return angle;
    }

    /**
     * Truncates the Euclidean length toward zero; points (0,0) and (3,4) give 5.
     */
    private int distanceBetween(float x1, float y1, float x2, float y2) {
        final float deltaX = x1 - x2;
        final float deltaY = y1 - y2;

        return (int) Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
    }

    // Reverses the alternating XOR (2 and 0x50) applied to stored strings, working from the end
    public static String decodeString(Object s) {
        String s1 = (String) s;
        int length = s1.length();
        char[] ac = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char current = s1.charAt(i);
            int previous = i - 1;
            ac[i] = (char) (current ^ 2);
            if (previous < 0) {
                break;
            }
            i -= 2;
            ac[previous] = (char) (s1.charAt(previous) ^ 0x50);
        }
        return new String(ac);
    }
}
