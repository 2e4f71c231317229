/*
 * Gesture listener that reports single taps on the camera preview to the view's focus listener,
 * passing the tap position in view coordinates.
 */
package com.talreren.camera;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FocusTapListener extends GestureDetector.SimpleOnGestureListener {
    public final CameraView view;

    public FocusTapListener(CameraView view) {
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        OnFocusListener listener = CameraView.getTapPreviewViewListener(this.view);
        if (listener != null) {
            listener.onFocusPoint(event.getX(), event.getY());
        }

        return false;
    }
}
