/*
 * Renders the magnifier on the given looper. For any action except ACTION_UP it draws the whole
 * canvas into a new ARGB_8888 bitmap of the canvas's size and passes that bitmap, with the point
 * from msg.obj, to the magnifier. For ACTION_UP it passes a null bitmap instead.
 */
package com.talreren.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

/**
 * The magnifying glass view will be drawn when the user is dragging the corner
 */
public final class MagnifierHandler extends Handler {

    public final ImageEditorCanvas canvas;

    public MagnifierHandler(ImageEditorCanvas canvas, Looper looper) {
        super(looper);
        this.canvas = canvas;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bitmap bmp = null;
        if (msg.what != MotionEvent.ACTION_UP) {
            bmp = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cacheCanvas = new Canvas(bmp);
            canvas.draw(cacheCanvas);
        }
        // msg.obj must hold a PointF for every message, including ACTION_UP.
        ImageEditorCanvas.getMagnifier(canvas).showMagnified(bmp, ((PointF) msg.obj).x, ((PointF) msg.obj).y);
    }
}
