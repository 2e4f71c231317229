package com.talreren.core.basic_structures;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Arrays;

/**
 * Stand-in for the barcode vendor SDK class Quadrilateral (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class Quadrilateral {
    /** The four corners, clockwise from the top left. */
    public Point[] points = new Point[4];

    public Quadrilateral() {
    }

    public Quadrilateral(Point p1, Point p2, Point p3, Point p4) {
        points = new Point[]{p1, p2, p3, p4};
    }

    public Rect getBoundingRect() {
        Rect rect = new Rect(points[0].x, points[0].y, points[0].x, points[0].y);
        for (Point p : points) {
            rect.union(p.x, p.y);
        }
        return rect;
    }

    @Override
    public String toString() {
        return "Quadrilateral" + Arrays.toString(points);
    }
}
