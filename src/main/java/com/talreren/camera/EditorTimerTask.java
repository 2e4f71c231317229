/*
 * Timer task that, when its timer fires, dismisses the tip of the given image editor view on the
 * timer's thread.
 */
package com.talreren.camera;

import java.util.TimerTask;

public final class EditorTimerTask extends TimerTask {
    public final ImageEditorView view;

    public EditorTimerTask(ImageEditorView imageEditorView) {
        this.view = imageEditorView;
    }

    @Override
    public final void run() {
        ImageEditorView.dismissTip(this.view);
    }
}
