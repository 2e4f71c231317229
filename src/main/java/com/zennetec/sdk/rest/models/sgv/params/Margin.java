/*
 * Holds four margin edges in dp, filled by Gson from the JSON keys Top, Left, Bottom and Right.
 * Top and bottom are primitives that default to 0. Left and right are Integers that stay null when
 * absent. The Px getters convert each edge with ColorParser.dpToPx using the caller's Context.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.utils.ColorParser;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Margin {
    @SerializedName("Bottom")
    int bottom;
    @SerializedName("Left")
    Integer left;
    @SerializedName("Right")
    Integer right;
    @SerializedName("Top")
    int top;

    public int getBottom() {
        return bottom;
    }

    public int getBottomPx(Context context) {
        return ColorParser.dpToPx(context, bottom);
    }

    /**
     * Returns the raw value, which may be null, unlike getLeftPx.
     */
    public Integer getLeft() {
        return left;
    }

    public int getLeftPx(Context context) {
        // A missing left is treated as 0 dp before conversion, so null and 0 produce the same
        // pixel value.
        return ColorParser.dpToPx(context, left != null ? left : 0);
    }

    public Integer getRight() {
        return right;
    }

    public int getRightPx(Context context) {
        return ColorParser.dpToPx(context, right != null ? right : 0);
    }

    public int getTop() {
        return top;
    }

    public int getTopPx(Context context) {
        return ColorParser.dpToPx(context, top);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Margin)) return false;
        Margin margin = (Margin) o;
        // Equality compares left and right including their null-ness, so a null left is not equal
        // to a left of 0 even though both give the same pixel value.
        return top == margin.top
                && bottom == margin.bottom
                && Objects.equals(left, margin.left)
                && Objects.equals(right, margin.right);
    }

    @Override
    public int hashCode() {
        return Objects.hash(top, bottom, left, right);
    }
}
