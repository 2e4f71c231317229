// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.MPPointF;

/** The small description text drawn in a chart corner. */
public class Description extends ComponentBase {
    private String text = "Description Label";
    private MPPointF mPosition;
    private Paint.Align mTextAlign = Paint.Align.RIGHT;

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
    public void setPosition(float x, float y) { mPosition = MPPointF.getInstance(x, y); }
    public MPPointF getPosition() { return mPosition; }
    public void setTextAlign(Paint.Align align) { mTextAlign = align; }
    public Paint.Align getTextAlign() { return mTextAlign; }
}
