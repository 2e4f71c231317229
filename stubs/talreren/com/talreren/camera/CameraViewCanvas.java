package com.talreren.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.talreren.internal.ImageTransform;

import java.util.Map;

/**
 * Stand-in for the barcode vendor SDK class CameraViewCanvas (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Draws the items of the visible layers.
 */
public class CameraViewCanvas extends View {
    /** The layers to draw, by id (drawn in id order). */
    public Map<Integer, DrawingLayer> layers;
    public final ImageTransform transform = new ImageTransform();
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CameraViewCanvas(Context context) {
        this(context, null);
    }

    public CameraViewCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(4f);
        stroke.setColor(Color.GREEN);
        text.setColor(Color.WHITE);
        text.setTextSize(36f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layers == null) {
            return;
        }
        for (DrawingLayer layer : layers.values()) {
            if (!layer.isVisible()) {
                continue;
            }
            for (DrawingItem item : layer.getDrawingItems()) {
                if (item.getTransform() == null) {
                    item.setTransform(transform);
                }
                if (item instanceof TextDrawingItem) {
                    PointF p = ((TextDrawingItem) item).amendDrawingPoint();
                    canvas.drawText(((TextDrawingItem) item).getText(), p.x, p.y - text.ascent(), text);
                } else {
                    canvas.drawPath(item.getViewPath(), stroke);
                }
            }
        }
    }
}
