package com.talreren.camera;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Stand-in for the barcode vendor SDK class RectDrawingItem (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class RectDrawingItem extends DrawingItem {
    private final Rect rect;
    private RectF virtualArea;

    public RectDrawingItem(Rect rect) {
        this.rect = rect;
    }

    @Override
    public int getMediaType() {
        return MEDIA_TYPE_RECTANGLE;
    }

    public Rect getRect() {
        return rect;
    }

    /** The rectangle on screen as last set by an editor; null until then. */
    public RectF getVirtualDrawingArea() {
        return virtualArea;
    }

    public void setVirtualDrawingArea(RectF area) {
        virtualArea = area;
    }

    /** The rectangle mapped to view coordinates. */
    public RectF amendDrawingRect() {
        float[] p = toView(rect.left, rect.top, rect.right, rect.bottom);
        RectF mapped = new RectF(p[0], p[1], p[2], p[3]);
        mapped.sort();
        return mapped;
    }

    @Override
    public Path getViewPath() {
        Path path = new Path();
        path.addRect(virtualArea != null ? virtualArea : amendDrawingRect(), Path.Direction.CW);
        return path;
    }
}
