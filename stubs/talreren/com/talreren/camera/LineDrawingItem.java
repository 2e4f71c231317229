/*
 * Maps its two stored points through toView into a one-segment view path; the virtual points are
 * kept for callers, but getViewPath ignores them.
 */
package com.talreren.camera;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

/**
 * Stand-in for the barcode vendor SDK class LineDrawingItem (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class LineDrawingItem extends DrawingItem {
    private final Point start;
    private final Point end;
    private PointF virtualStart;
    private PointF virtualEnd;

    public LineDrawingItem(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getMediaType() {
        return MEDIA_TYPE_LINE;
    }

    public PointF getVirtualStartPoint() {
        return virtualStart;
    }

    public PointF getVirtualEndPoint() {
        return virtualEnd;
    }

    public void setVirtualPoints(PointF start, PointF end) {
        virtualStart = start;
        virtualEnd = end;
    }

    public PointF amendStartPoint() {
        float[] p = toView(start.x, start.y);
        return new PointF(p[0], p[1]);
    }

    public PointF amendEndPoint() {
        float[] p = toView(end.x, end.y);
        return new PointF(p[0], p[1]);
    }

    @Override
    public Path getViewPath() {
        PointF a = amendStartPoint();
        PointF b = amendEndPoint();
        Path path = new Path();
        path.moveTo(a.x, a.y);
        path.lineTo(b.x, b.y);
        return path;
    }
}
