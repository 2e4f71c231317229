/*
 * Holds a rectangle as four float edges and a measuredInPercentage flag, with JSON conversion and
 * Java serialization.
 */
package com.talreren.core.basic_structures;

import com.talreren.core.json.JsonParserProxy;

import java.io.Serializable;

public class DSRect implements Serializable
{
    public float bottom;
    public float left;
    public boolean measuredInPercentage;
    public float right;
    public float top;

    /**
     * The default is left 0, top 0, right 1, bottom 1, with the flag set to true.
     */
    public DSRect() {
        this(0.0f, 0.0f, 1.0f, 1.0f, true);
    }

    /**
     * Arguments come in left, top, right, bottom order, not in the top-first order toString uses;
     * the edges are stored without any ordering check.
     */
    public DSRect(final float left, final float top, final float right, final float bottom, final boolean measuredInPercentage) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.measuredInPercentage = measuredInPercentage;
    }

    public static DSRect fromJson(final String s) {
        return JsonParserProxy.newDefaultProxy().fromJson(s, DSRect.class);
    }

    public String toJson() {
        return JsonParserProxy.newDefaultProxy().toJson(this);
    }

    @Override
    public String toString() {
        return "DSRect{top=" + this.top + ", left=" + this.left + ", right=" + this.right + ", bottom=" + this.bottom + ", measuredInPercentage=" + this.measuredInPercentage + "}";
    }
}
