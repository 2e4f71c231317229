package com.talreren.camera;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

/**
 * Stand-in for the barcode vendor SDK class ArcDrawingItem (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class ArcDrawingItem extends DrawingItem {
    private final Point center;
    private final float radius;

    public ArcDrawingItem(Point center, float radius) {
        this.center = center;
        this.radius = radius;
    }

    @Override
    public int getMediaType() {
        return MEDIA_TYPE_ARC;
    }

    public float getRadius() {
        return radius;
    }

    /** The centre mapped to view coordinates. */
    public PointF amendDrawingPoint() {
        float[] p = toView(center.x, center.y);
        return new PointF(p[0], p[1]);
    }

    @Override
    public Path getViewPath() {
        PointF c = amendDrawingPoint();
        Path path = new Path();
        path.addCircle(c.x, c.y, radius, Path.Direction.CW);
        return path;
    }
}
