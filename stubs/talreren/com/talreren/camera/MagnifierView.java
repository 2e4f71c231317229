package com.talreren.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for the barcode vendor SDK class MagnifierView (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Shows the image under a dragged corner, enlarged.
 */
public class MagnifierView extends View {
    private static final float ZOOM = 2f;
    private Bitmap source;
    private float focusX;
    private float focusY;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MagnifierView(Context context) {
        super(context);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3f);
        border.setColor(Color.WHITE);
    }

    /** Shows the bitmap around (x, y), enlarged. */
    public void showMagnified(Bitmap bitmap, float x, float y) {
        source = bitmap;
        focusX = x;
        focusY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null) {
            return;
        }
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.translate(getWidth() / 2f - focusX * ZOOM, getHeight() / 2f - focusY * ZOOM);
        canvas.scale(ZOOM, ZOOM);
        canvas.drawBitmap(source, 0f, 0f, null);
        canvas.restore();
        canvas.drawRect(0, 0, getWidth(), getHeight(), border);
    }
}
