package com.talreren.camera;

/**
 * Zoom scale listener
 */
public interface OnZoomListener {

    /**
     * Zoom with scale factor
     *
     * @param scaleFactor Scale factor of the gesture
     * @param focusX      Scale focus x
     * @param focusY      Scale focus y
     */
    void onZoom(float scaleFactor, float focusX, float focusY);
}
