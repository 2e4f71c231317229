/*
 * Toggles the camera view's torch flag on a single tap, switches the torch button's background to
 * match, and reports the new state to the torch listener if one is set.
 */
package com.talreren.camera;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TorchTapListener extends GestureDetector.SimpleOnGestureListener {
    public final CameraView view;

    public TorchTapListener(CameraView view) {
        this.view = view;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        boolean torchOn = CameraView.isTorchOn(this.view);
        CameraView.setTorchOn(this.view, !torchOn);
        // torchOn holds the state before the toggle, so a torch that was off now shows the open
        // image.
        if (!torchOn) {
            this.view.btnTorch.setBackground(this.view.imgTorchOpen);
        } else {
            this.view.btnTorch.setBackground(this.view.imgTorchClose);
        }

        OnTorchListener listener = CameraView.getTorchButtonListener(this.view);
        if (listener != null) {
            listener.onTorchChanged(CameraView.isTorchOn(this.view));
        }

        return super.onSingleTapUp(event);
    }

    /**
     * Returning true for every down event lets the detector deliver the later single tap.
     */
    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }
}
