// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.model;

/** The two ends of a bar's vertical colour gradient. */
public class GradientColor {
    private int startColor;
    private int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() { return startColor; }
    public void setStartColor(int startColor) { this.startColor = startColor; }
    public int getEndColor() { return endColor; }
    public void setEndColor(int endColor) { this.endColor = endColor; }
}
