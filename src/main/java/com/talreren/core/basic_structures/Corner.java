/*
 * Describes a corner as an intersection point, the two line segments meeting there and an int
 * type, with JSON conversion and a matrix transform that works on a deep copy.
 */
package com.talreren.core.basic_structures;

import android.graphics.Matrix;
import android.graphics.Point;

import com.talreren.core.json.JsonParserProxy;

public class Corner
{
    public Point intersection;
    public LineSegment line1;
    public LineSegment line2;
    public int type;

    public Corner() {
    }

    public Corner(final int type, final Point intersection, final LineSegment line1, final LineSegment line2) {
        this.type = type;
        this.intersection = intersection;
        this.line1 = line1;
        this.line2 = line2;
    }

    /**
     * Copies the point and both segments; the type is copied by value, null parts stay null, and a
     * null source leaves everything unset.
     */
    Corner(final Corner corner) {
        if (corner == null) {
            return;
        }
        this.type = corner.type;
        if (corner.intersection != null) {
            this.intersection = new Point(corner.intersection);
        }
        if (corner.line1 != null) {
            this.line1 = new LineSegment(corner.line1);
        }
        if (corner.line2 != null) {
            this.line2 = new LineSegment(corner.line2);
        }
    }

    public static Corner fromJson(final String s) {
        return JsonParserProxy.newDefaultProxy().fromJson(s, Corner.class);
    }

    public String toJson() {
        return JsonParserProxy.newDefaultProxy().toJson(this);
    }

    @Override
    public String toString() {
        return "Corner{type=" + this.type + ", intersection=" + this.intersection + ", line1=" + this.line1 + ", line2=" + this.line2 + "}";
    }

    /**
     * Leaves this corner unchanged; only the returned copy is mapped.
     */
    public Corner transformByMatrix(final Matrix matrix) {
        final Corner corner = new Corner(this);
        final Point intersection = corner.intersection;
        if (intersection != null) {
            final float[] array = { intersection.x, intersection.y };
            matrix.mapPoints(array);
            // The int cast truncates, so a point mapped to (10.9, 4.2) is stored as (10, 4).
            corner.intersection.set((int)array[0], (int)array[1]);
        }
        final LineSegment line1 = corner.line1;
        LineSegment transformByMatrix;
        if (line1 == null) {
            transformByMatrix = null;
        }
        else {
            // The copied segment is replaced by whatever the segment's own transform returns.
            transformByMatrix = line1.transformByMatrix(matrix);
        }
        corner.line1 = transformByMatrix;
        final LineSegment line2 = corner.line2;
        LineSegment transformByMatrix2;
        if (line2 == null) {
            transformByMatrix2 = null;
        }
        else {
            transformByMatrix2 = line2.transformByMatrix(matrix);
        }
        corner.line2 = transformByMatrix2;
        return corner;
    }
}
