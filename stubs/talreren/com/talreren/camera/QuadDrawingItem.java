package com.talreren.camera;

import android.graphics.Path;
import android.graphics.PointF;

import com.talreren.core.basic_structures.Quadrilateral;

/**
 * Stand-in for the barcode vendor SDK class QuadDrawingItem (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class QuadDrawingItem extends DrawingItem {
    private final Quadrilateral quad;
    private PointF[] virtualArea;

    public QuadDrawingItem(Quadrilateral quad) {
        this.quad = quad;
    }

    @Override
    public int getMediaType() {
        return MEDIA_TYPE_QUADRILATERAL;
    }

    public Quadrilateral getQuad() {
        return quad;
    }

    /** The corners on screen as last set by an editor; null until then. */
    public PointF[] getVirtualDrawingArea() {
        return virtualArea;
    }

    public void setVirtualDrawingArea(PointF[] points) {
        virtualArea = points;
    }

    /** The corners mapped from the quadrilateral to view coordinates. */
    public PointF[] amendDrawingPoints() {
        float[] p = new float[8];
        for (int i = 0; i < 4; i++) {
            p[2 * i] = quad.points[i].x;
            p[2 * i + 1] = quad.points[i].y;
        }
        toView(p);
        PointF[] points = new PointF[4];
        for (int i = 0; i < 4; i++) {
            points[i] = new PointF(p[2 * i], p[2 * i + 1]);
        }
        return points;
    }

    @Override
    public Path getViewPath() {
        PointF[] points = virtualArea != null ? virtualArea : amendDrawingPoints();
        Path path = new Path();
        path.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < 4; i++) {
            path.lineTo(points[i].x, points[i].y);
        }
        path.close();
        return path;
    }
}
