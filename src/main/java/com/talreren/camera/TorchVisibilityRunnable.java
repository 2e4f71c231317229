/*
 * Shows or hides the camera view's torch button when run, depending on the flag given at
 * construction.
 */
package com.talreren.camera;

public final class TorchVisibilityRunnable implements Runnable {
    public final CameraView view;
    public final boolean visible;

    public TorchVisibilityRunnable(CameraView view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public final void run() {
        if (this.visible) {
            this.view.btnTorch.setVisibility(0);
        } else {
            // 4 is View.INVISIBLE, which hides the button but keeps its layout space; 0 above is
            // View.VISIBLE.
            this.view.btnTorch.setVisibility(4);
        }

    }
}
