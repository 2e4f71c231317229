package com.talreren.camera;

/**
 * Torch switch listener
 */
public interface OnTorchListener {
    /**
     * Called when the torch button has been tapped
     *
     * @param isOn Torch is on or not
     */
    void onTorchChanged(boolean isOn);
}
