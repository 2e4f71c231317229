/*
 * Forwards each changed drawing-item list to the camera view's layer-canvas handler as the message
 * object, so the work runs on that handler's thread; nothing is sent while the view has no layer
 * canvas.
 */
package com.talreren.camera;

import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DrawingCallback implements OnDrawingChangeListener {
    public final CameraView view;

    public DrawingCallback(CameraView view) {
        this.view = view;
    }

    @Override
    public final void onDrawingItemsChanged(CopyOnWriteArrayList items, boolean reverse, int index) {
        if (this.view.mLayerCanvas != null) {
            Message message = CameraView.getLayerCanvasHandler(this.view).obtainMessage();
            message.obj = items;
            CameraView.getLayerCanvasHandler(this.view).sendMessage(message);
        }
    }
}
