/*
 * Runnable that makes the camera view's torch button visible when run.
 */
package com.talreren.camera;

public final class ShowTorchButtonRunnable implements Runnable {
    public final CameraView view;

    public ShowTorchButtonRunnable(CameraView cameraView) {
        this.view = cameraView;
    }

    @Override
    public final void run() {
        this.view.setTorchButtonVisible(true);
    }
}
