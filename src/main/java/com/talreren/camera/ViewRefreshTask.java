/*
 * Timer task that dismisses the camera view's tip when its timer fires.
 */
package com.talreren.camera;

import java.util.TimerTask;

public final class ViewRefreshTask extends TimerTask {
    public final CameraView view;

    public ViewRefreshTask(CameraView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        CameraView.dismissTip(this.view);
    }
}
