/*
 * Passes each pinch step's scale factor and focus point to the camera view's zoom listener, if one
 * is set.
 */
package com.talreren.camera;

import android.view.ScaleGestureDetector;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CameraView view;

    public ZoomScaleListener(CameraView view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        OnZoomListener listener = CameraView.getOnScaleListener(this.view);
        if (listener != null) {
            listener.onZoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        }

        // Returning true makes the detector report each factor relative to the previous event
        // rather than accumulated.
        return true;
    }
}
