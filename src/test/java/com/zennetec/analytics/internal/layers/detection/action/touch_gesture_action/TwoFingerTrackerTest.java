/*
 * Feeds TwoFingerTracker a hand-built sequence of TouchEventBroadcasts, each wrapping a
 * MotionEvent made by touch(). It counts onRotate calls through an anonymous TwoFingerListener
 * that ignores pans. The first gesture ends in ACTION_CANCEL while two pointers are down; the
 * second is a full two-finger gesture with a quarter turn, and exactly one rotation must follow.
 * AppContextHolder gets the application before the tracker is built.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A cancelled touch stream leaves the tracker ready for the next two-finger gesture. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TwoFingerTrackerTest {

    /**
     * Incremented only by the listener; JUnit makes a new instance per test, so it starts at 0.
     */
    private int rotations;

    @Test
    public void rotationAfterCancelledStreamIsReported() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        TwoFingerTracker tracker = new TwoFingerTracker(new TwoFingerListener() {
            @Override public void onRotate(float degrees, short[] pointers, MotionEvent event) { rotations++; }
            @Override public void onPan(int distance, short[] pointers, MotionEvent event) { }
        });
        // The second pointer's index, 1, is shifted into the index bits of the action, which is
        // how MotionEvent tells which pointer went down or up.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

        // a parent takes the stream while two fingers are down
        tracker.handleEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        tracker.handleEvent(touch(secondDown, 0, 0, 0, 100));
        tracker.handleEvent(touch(MotionEvent.ACTION_CANCEL, 0, 0, 0, 100));

        // then a quarter turn: the second finger goes from the right to below the first
        tracker.handleEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        // The second finger starts at (100, 0), to the right of the first at the origin, and lifts
        // at (0, 100), below it, so the line between them turns 90 degrees.
        tracker.handleEvent(touch(secondDown, 0, 0, 100, 0));
        tracker.handleEvent(touch(secondUp, 0, 0, 0, 100));
        tracker.handleEvent(touch(MotionEvent.ACTION_UP, 0, 0));

        // The cancelled gesture must add no rotation and the completed one exactly one.
        assertEquals(1, rotations);
    }

    /** A touch with pointers 0, 1, ... at the given x, y pairs. */
    private static TouchEventBroadcast touch(int action, float... xy) {
        // An odd trailing coordinate is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indexes, matching the index 1 encoded in secondDown and
            // secondUp.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        TouchEventBroadcast touch = new TouchEventBroadcast(
                MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // Every event gets the same gesture entry, in phase BEGAN, whatever its action.
        touch.addGesture((short) 0, (short) 0, (short) 0, TouchPhase.BEGAN, false);
        return touch;
    }
}
