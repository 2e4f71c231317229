package com.talreren.core.basic_structures;

import android.graphics.Matrix;
import android.graphics.Point;

/**
 * Stand-in for the barcode vendor SDK class LineSegment (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class LineSegment {
    public Point startPoint;
    public Point endPoint;

    public LineSegment(Point startPoint, Point endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public LineSegment(LineSegment other) {
        this(other.startPoint == null ? null : new Point(other.startPoint),
                other.endPoint == null ? null : new Point(other.endPoint));
    }

    /** A copy with both points mapped by the matrix. */
    public LineSegment transformByMatrix(Matrix matrix) {
        float[] p = {startPoint.x, startPoint.y, endPoint.x, endPoint.y};
        matrix.mapPoints(p);
        return new LineSegment(new Point(Math.round(p[0]), Math.round(p[1])), new Point(Math.round(p[2]), Math.round(p[3])));
    }

    @Override
    public String toString() {
        return "LineSegment{startPoint=" + startPoint + ", endPoint=" + endPoint + "}";
    }
}
