// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.highlight;

/** Finds the value under a touch point. */
public interface IHighlighter {
    Highlight getHighlight(float x, float y);
}
