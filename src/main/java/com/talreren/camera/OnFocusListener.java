package com.talreren.camera;

/**
 * Focus listener
 */
public interface OnFocusListener {
    /**
     * Called with the point tapped on the preview
     *
     * @param x x
     * @param y y
     */
    void onFocusPoint(float x, float y);
}
