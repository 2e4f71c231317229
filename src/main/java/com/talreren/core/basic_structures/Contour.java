/*
 * Holds a polygon as an array of Android Points, with JSON conversion through the shared parser
 * proxy and a matrix transform that returns a transformed deep copy.
 */
package com.talreren.core.basic_structures;

import android.graphics.Matrix;
import android.graphics.Point;

import com.talreren.core.json.JsonParserProxy;

import java.util.Arrays;

public class Contour
{
    public Point[] points;

    public Contour() {
    }

    public Contour(final Point[] points) {
        this.points = points;
    }

    /**
     * Deep copy: each Point is cloned, so transforming the copy never touches the original; a null
     * source or a null array leaves points null.
     */
    Contour(final Contour contour) {
        if (contour == null) {
            return;
        }
        final Point[] points = contour.points;
        if (points == null) {
            return;
        }
        this.points = new Point[points.length];
        int i = 0;
        while (true) {
            final Point[] points2 = contour.points;
            if (i >= points2.length) {
                break;
            }
            this.points[i] = new Point(points2[i]);
            ++i;
        }
    }

    public static Contour fromJson(final String s) {
        return JsonParserProxy.newDefaultProxy().fromJson(s, Contour.class);
    }

    public String toJson() {
        return JsonParserProxy.newDefaultProxy().toJson(this);
    }

    @Override
    public String toString() {
        return "Contour{points=" + Arrays.toString(this.points) + "}";
    }

    public Contour transformByMatrix(final Matrix matrix) {
        final Contour contour = new Contour(this);
        final Point[] points = contour.points;
        if (points != null) {
            for (final Point point : points) {
                final float[] array = { point.x, point.y };
                matrix.mapPoints(array);
                // The int cast truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
                point.set((int)array[0], (int)array[1]);
            }
        }
        return contour;
    }
}
