package com.talreren.camera;

import android.view.View;

/**
 * Hides all four corners and all four edges with GONE, so they also leave the layout until shown
 * again.
 */
public final class HideEditorViewsRunnable implements Runnable {
    public final ImageEditorCanvas canvas;

    public HideEditorViewsRunnable(ImageEditorCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void run() {
        ImageEditorCanvas.getFirstCorner(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getSecondCorner(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getThirdCorner(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getFourthCorner(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getFirstEdge(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getSecondEdge(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getThirdEdge(canvas).setVisibility(View.GONE);
        ImageEditorCanvas.getFourthEdge(canvas).setVisibility(View.GONE);
    }
}
