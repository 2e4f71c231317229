/*
 * Handles the outcome of a CameraX in-memory image capture. On success the bytes of the first
 * plane go to the PhotoListener; on error the listener receives an empty array. In both cases
 * CaptureController.finishCapture is posted to the main-thread handler, so it runs on that thread
 * and after the listener call.
 */
package app.codec;

import com.talreren.internal.MainThreadHandler;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import com.talreren.camera.PhotoListener;

import java.nio.ByteBuffer;

public final class PhotoCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final CaptureController callback;
    public final PhotoListener listener;

    public PhotoCaptureCallback(CaptureController callback, PhotoListener listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void onCaptureSuccess(ImageProxy imageProxy) {
        super.onCaptureSuccess(imageProxy);
        // The finally block closes the image proxy even if copying or the listener throws, which
        // releases the frame back to the camera.
        try {
            if (this.listener != null) {
                ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
                byte[] b = new byte[buffer.capacity()];
                buffer.get(b, 0, b.length);
                this.listener.photoOutputCallback(b);
            }
        } finally {
            imageProxy.close();
        }
        CaptureController controller = this.callback;
        MainThreadHandler.handler.post(() -> controller.finishCapture());
    }

    @Override
    public final void onError(ImageCaptureException imageCaptureException) {
        // An empty array, not null, tells the listener that the capture failed.
        final byte[] emptyPhoto = new byte[0];
        if (this.listener != null) {
            this.listener.photoOutputCallback(emptyPhoto);
        }
        CaptureController controller = this.callback;
        MainThreadHandler.handler.post(() -> controller.finishCapture());
    }
}
