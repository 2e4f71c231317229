// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.highlight;

/** A [from, to] span of a stacked bar value. */
public final class Range {
    public float from;
    public float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }

    public boolean contains(float value) { return value > from && value <= to; }
    public boolean isLarger(float value) { return value > to; }
    public boolean isSmaller(float value) { return value < from; }
}
