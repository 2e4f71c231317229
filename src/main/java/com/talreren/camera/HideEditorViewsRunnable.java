/*
 * Hides all eight handles of the image editor canvas, the four corners and the four edge
 * midpoints, when run. GONE is used rather than INVISIBLE, so the handles also stop taking layout
 * space.
 */
package com.talreren.camera;

import android.view.View;

public final class HideEditorViewsRunnable implements Runnable {
    public final ImageEditorCanvas canvas;

    public HideEditorViewsRunnable(ImageEditorCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void run() {
        ImageEditorCanvas.getTopLeftHandle(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getTopRightHandle(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getBottomRightHandle(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getBottomLeftHandle(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getTopMiddleHandle(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getRightMiddleHandle(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getBottomMiddleHandle(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getLeftMiddleHandle(canvas).setVisibility(View.GONE);
    }
}
