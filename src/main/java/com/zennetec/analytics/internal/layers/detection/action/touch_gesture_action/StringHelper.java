package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.zennetec.analytics.internal.utils.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The fling tracker of TouchGestureListener: keeps the samples (position, time) of the current
 * one-finger touch sequence. When the finger lifts after moving beyond the touch slop, but too
 * slowly for the GestureDetector to report a fling, the sequence is handed to the listener as a
 * raw gesture (a drag no other recogniser names). Taps, flings and two-finger sequences are left
 * to the GestureDetector and the two-finger tracker.
 */
final class StringHelper {
    // Samples older than this before the lift do not count for the lift velocity.
    private static final long VELOCITY_HORIZON_MILLIS = 100;

    // Instance Members
    private final RawTouchListener listener;
    private final List<TouchSample> samples = new ArrayList<>();
    private boolean multiTouch;

    // Constructors
    StringHelper(RawTouchListener listener) {
        this.listener = listener;
    }

    void track(MotionEvent event) {
        if (event == null) {
            return;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                samples.clear();
                multiTouch = false;
                addSample(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                addSample(event);
                break;
            case MotionEvent.ACTION_UP:
                addSample(event);
                if (!multiTouch && isSlowDrag()) {
                    listener.onRawEvent(event);
                }
                samples.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                samples.clear();
                break;
            default:
                break;
        }
    }

    private void addSample(MotionEvent event) {
        samples.add(new TouchSample(this, event.getX(), event.getY(), event.getEventTime()));
    }

    private boolean isSlowDrag() {
        if (samples.size() < 2) {
            return false;
        }
        ViewConfiguration configuration = ViewConfiguration.get(AppContextHolder.getContext());
        TouchSample first = samples.get(0);
        TouchSample last = samples.get(samples.size() - 1);
        float slop = configuration.getScaledTouchSlop();
        if (Math.hypot(last.xValue - first.xValue, last.yValue - first.yValue) <= slop) {
            return false;
        }

        // Velocity at the lift, from the oldest sample within the horizon (as the fling test).
        TouchSample start = last;
        for (int i = samples.size() - 2; i >= 0; i--) {
            TouchSample sample = samples.get(i);
            if (last.timeMillis - sample.timeMillis > VELOCITY_HORIZON_MILLIS) {
                break;
            }
            start = sample;
        }
        long elapsed = last.timeMillis - start.timeMillis;
        if (elapsed <= 0) {
            return true;
        }
        float velocityX = Math.abs(last.xValue - start.xValue) * 1000f / elapsed;
        float velocityY = Math.abs(last.yValue - start.yValue) * 1000f / elapsed;
        return Math.max(velocityX, velocityY) < configuration.getScaledMinimumFlingVelocity();
    }
}
