/*
 * Receives drawing-item lists posted in message.obj, gives every item a transform built from the
 * matrix returned by getRoatedBufferToPreviewTransformMatrix, and asks the layer canvas to redraw
 * through postInvalidate, which may be called off the UI thread.
 */
package com.talreren.camera;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;

import com.talreren.internal.ImageTransform;

public final class DrawingHandler extends Handler {
    public final CameraView view;

    public DrawingHandler(CameraView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(Message message) {
        if (this.view.mLayerCanvas != null) {
            CopyOnWriteArrayList items = (CopyOnWriteArrayList) message.obj;
            if (items != null && !items.isEmpty()) {
                // When the view returns no matrix, the items keep their current transforms and no
                // redraw is requested.
                Matrix transformMatrix = this.view.getRoatedBufferToPreviewTransformMatrix();
                if (transformMatrix != null) {
                    // One ImageTransform instance is shared by every item in the list.
                    ImageTransform transform = new ImageTransform(transformMatrix);

                    for (DrawingItem item : (CopyOnWriteArrayList<DrawingItem>) items) {
                        item.setTransform(transform);
                    }

                    this.view.mLayerCanvas.postInvalidate();
                }
            } else {
                // A null or empty list skips the transform work but, unlike a missing matrix,
                // still requests a redraw.
                this.view.mLayerCanvas.postInvalidate();
            }
        }

    }
}
