/*
 * Classifies the touches of the current gesture and labels it. Each touch goes to a
 * TwoFingerTracker, an Android GestureDetector and a fling tracker, which call back into this
 * listener. Taps, flings, two-finger pans and rotations, and raw events set the owner's gesture to
 * RECOGNIZED with a matching TouchInfo kind. When the setting checked in handleEvent is off, no
 * touch is classified.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import com.zennetec.analytics.constants.Constants;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.GestureState;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.Logger;

public final class TouchGestureListener implements TwoFingerListener, GestureDetector.OnGestureListener, RawTouchListener {
    // Instance Members
    final TouchGestureDetector owner;
    /**
     * Created lazily on the first event that gets past the setting check, so the application
     * context is needed only once classification runs.
     */
    private GestureDetector detector;
    private TwoFingerTracker touchTracker;
    private StringHelper flingTracker;

    // Constructors
    TouchGestureListener(TouchGestureDetector owner) {
        this.owner = owner;

        touchTracker = new TwoFingerTracker(this);
        flingTracker = new StringHelper(this);
    }

    /**
     * A later callback overwrites the kind set by an earlier one, so within a gesture the last
     * recognizer to fire decides its kind.
     */
    private void emitGesture(TouchInfo kind) {
        if (owner.gesture != null) {
            owner.gesture.state = GestureState.RECOGNIZED;
            owner.gesture.kind = kind;
        } else {
            // With no gesture in progress the result is only logged.
            Logger.log(TouchGestureDetector.TAG, JsonUtils.decode("") + kind + Constants.decodeString(""));
        }
    }

    @Override
    public void onRawEvent(MotionEvent motionEvent){
        emitGesture(TouchInfo.RAW);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent finish, float velocityX, float velocityY) {
        float distanceY = finish.getY() - start.getY();
        float distanceX = finish.getX() - start.getX();

        // The axis with more travel decides the direction; start (10,10) and end (110,40) give dx
        // 100 and dy 30, so SWIPE_RIGHT. Equal travel goes to the vertical branch, where a dy of
        // zero counts as SWIPE_UP.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            if (distanceX > 0) {
                emitGesture(TouchInfo.SWIPE_RIGHT);
            } else {
                emitGesture(TouchInfo.SWIPE_LEFT);
            }
        } else {
            if (distanceY > 0) {
                emitGesture(TouchInfo.SWIPE_DOWN);
            } else {
                emitGesture(TouchInfo.SWIPE_UP);
            }
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onScroll(MotionEvent start, MotionEvent finish, float distanceX, float distanceY) {
        // Scrolls are only logged and never label the gesture.
        Logger.log(TouchGestureDetector.TAG, String.format(Constants.decodeString(""), distanceX, distanceY));

        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        emitGesture(TouchInfo.TAP);

        return false;
    }

    @Override
    public void onPan(int distance, short[] pointers, MotionEvent event) {
        // A distance of exactly zero would count as forward, but TwoFingerTracker calls this only
        // when the change exceeds 40 in magnitude.
        emitGesture((distance >= 0) ? TouchInfo.PAN_FORWARD : TouchInfo.PAN_BACKWARD);
    }

    @Override
    public void onRotate(float degrees, short[] pointers, MotionEvent event) {
        emitGesture(TouchInfo.ROTATE);
    }

    /**
     * This method passes a TouchEventBroadcast to the two-finger tracker, the underlying GestureDetector
     * and the fling tracker.
     * @param baseEvent The TouchEventBroadcast to be handled.
     */
    void handleEvent(TouchEventBroadcast baseEvent) {
        // Skip processing if the setting is disabled
        if (!NetworkSettings.batchingEnabled.getValue())
            return;

        if (detector == null) {
            detector = new GestureDetector(AppContextHolder.getContext(), this);
        }

        // The two-finger tracker gets the whole broadcast because it also reads a state code from
        // it; the other two get only the MotionEvent.
        touchTracker.handleEvent(baseEvent);

        detector.onTouchEvent(baseEvent.getEvent());

        flingTracker.track(baseEvent.getEvent());
    }
}
