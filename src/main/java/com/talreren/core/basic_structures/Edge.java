/*
 * Pairs a start and an end Corner, with JSON conversion and a matrix transform that returns a new
 * Edge and leaves this one unchanged.
 */
package com.talreren.core.basic_structures;

import android.graphics.Matrix;

import com.talreren.core.json.JsonParserProxy;

public class Edge
{
    public Corner endCorner;
    public Corner startCorner;

    public Edge() {
    }

    /**
     * Stores the given corners as they are, so later changes to them show through this edge.
     */
    public Edge(final Corner startCorner, final Corner endCorner) {
        this.startCorner = startCorner;
        this.endCorner = endCorner;
    }

    /**
     * Deep-copies each non-null corner through Corner's copy constructor; a null source leaves
     * both ends null.
     */
    Edge(final Edge edge) {
        if (edge == null) {
            return;
        }
        if (edge.startCorner != null) {
            this.startCorner = new Corner(edge.startCorner);
        }
        if (edge.endCorner != null) {
            this.endCorner = new Corner(edge.endCorner);
        }
    }

    public static Edge fromJson(final String s) {
        return JsonParserProxy.newDefaultProxy().fromJson(s, Edge.class);
    }

    public String toJson() {
        return JsonParserProxy.newDefaultProxy().toJson(this);
    }

    @Override
    public String toString() {
        return "Edge{startCorner=" + this.startCorner + ", endCorner=" + this.endCorner + "}";
    }

    /**
     * Copies first, then replaces each copied corner with the result of its own transformByMatrix,
     * which copies again, so the mapped corners share nothing with this edge.
     */
    public Edge transformByMatrix(final Matrix matrix) {
        final Edge edge = new Edge(this);
        final Corner startCorner = edge.startCorner;
        Corner transformByMatrix;
        if (startCorner == null) {
            transformByMatrix = null;
        }
        else {
            transformByMatrix = startCorner.transformByMatrix(matrix);
        }
        edge.startCorner = transformByMatrix;
        final Corner endCorner = edge.endCorner;
        Corner transformByMatrix2;
        if (endCorner == null) {
            transformByMatrix2 = null;
        }
        else {
            transformByMatrix2 = endCorner.transformByMatrix(matrix);
        }
        edge.endCorner = transformByMatrix2;
        return edge;
    }
}
