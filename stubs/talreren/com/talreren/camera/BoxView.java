package com.talreren.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the barcode vendor SDK class BoxView (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Darkens the camera view outside the scan region and outlines it.
 */
public class BoxView extends View {
    /** The scan region, in view coordinates; null for the whole view. */
    public Rect scanRegion;
    private boolean laserVisible;
    private boolean maskVisible = true;
    private final Paint mask = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BoxView(Context context) {
        this(context, null);
    }

    public BoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaskStyle(Color.BLACK, Color.WHITE, 0.5f);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3f);
    }

    public boolean isLaserVisible() {
        return laserVisible;
    }

    public void setLaserVisible(boolean visible) {
        laserVisible = visible;
        postInvalidate();
    }

    public boolean isMaskVisible() {
        return maskVisible;
    }

    public void setMaskVisible(boolean visible) {
        maskVisible = visible;
        postInvalidate();
    }

    public void setMaskStyle(int backgroundColor, int borderColor, float backgroundAlpha) {
        mask.setColor(backgroundColor);
        mask.setAlpha(Math.round(backgroundAlpha * 255));
        border.setColor(borderColor);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scanRegion == null || !maskVisible) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), scanRegion.top, mask);
        canvas.drawRect(0, scanRegion.bottom, getWidth(), getHeight(), mask);
        canvas.drawRect(0, scanRegion.top, scanRegion.left, scanRegion.bottom, mask);
        canvas.drawRect(scanRegion.right, scanRegion.top, getWidth(), scanRegion.bottom, mask);
        canvas.drawRect(scanRegion, border);
        if (laserVisible) {
            float y = scanRegion.exactCenterY();
            canvas.drawLine(scanRegion.left, y, scanRegion.right, y, border);
        }
    }
}
