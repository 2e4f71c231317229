package com.talreren.camera;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for the barcode vendor SDK class TextDrawingItem (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class TextDrawingItem extends DrawingItem {
    private final String text;
    private final Point topLeftPoint;
    private final int width;
    private final int height;
    private RectF virtualArea;

    public TextDrawingItem(String text, Point topLeftPoint, int width, int height) {
        this.text = text;
        this.topLeftPoint = topLeftPoint;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getMediaType() {
        return MEDIA_TYPE_TEXT;
    }

    public String getText() {
        return text;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The text's box on screen as last set by an editor; null until then. */
    public RectF getVirtualDrawingArea() {
        return virtualArea;
    }

    public void setVirtualDrawingArea(RectF rect) {
        virtualArea = rect;
    }

    /** The top left point mapped to view coordinates. */
    public PointF amendDrawingPoint() {
        float[] p = toView(topLeftPoint.x, topLeftPoint.y);
        return new PointF(p[0], p[1]);
    }

    @Override
    public Path getViewPath() {
        PointF p = amendDrawingPoint();
        Path path = new Path();
        path.addRect(virtualArea != null ? virtualArea : new RectF(p.x, p.y, p.x + width, p.y + height), Path.Direction.CW);
        return path;
    }
}
