package com.talreren.camera;

import android.graphics.Path;
import android.graphics.Point;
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

    /** The text's box, in view coordinates. */
    public RectF getVirtualDrawingArea() {
        float[] p = toView(new float[]{topLeftPoint.x, topLeftPoint.y, topLeftPoint.x + width, topLeftPoint.y + height});
        return new RectF(p[0], p[1], p[2], p[3]);
    }

    @Override
    public Path getViewPath() {
        Path path = new Path();
        path.addRect(getVirtualDrawingArea(), Path.Direction.CW);
        return path;
    }
}
