// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** The rectangles (left, top, right, bottom) of a bar data set, in value units. */
public class BarBuffer {
    public final float[] buffer;
    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex = 0;
    protected int mDataSetCount = 1;
    protected boolean mContainsStacks = false;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
        mDataSetCount = dataSetCount;
        mContainsStacks = containsStacks;
    }

    public void reset() { index = 0; }
    public int size() { return buffer.length; }
    public void setPhases(float phaseX, float phaseY) { this.phaseX = phaseX; this.phaseY = phaseY; }
    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }
    public void setDataSet(int index) { mDataSetIndex = index; }
    public void setInverted(boolean inverted) { mInverted = inverted; }

    protected void addBar(float left, float top, float right, float bottom) {
        // In this stub a bar that no longer fits is dropped without notice, while the library
        // writes the four values with no bound check, so an undersized buffer throws
        // ArrayIndexOutOfBoundsException there.
        if (index + 3 >= buffer.length) return;
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /** Fills the buffer from the set's entries (stacked entries give one rectangle per value). */
    public void feed(IBarDataSet data) {
        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = mBarWidth / 2f;
        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) continue;
            float x = e.getX();
            float y = e.getY();
            float[] vals = e.getYVals();
            float left = x - barWidthHalf;
            float right = x + barWidthHalf;
            if (!mContainsStacks || vals == null) {
                float bottom;
                float top;
                if (mInverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }
                if (top > 0) top *= phaseY; else bottom *= phaseY;
                addBar(left, top, right, bottom);
            } else {
                float posY = 0f;
                float negY = -e.getNegativeSum();
                for (float value : vals) {
                    float yStart;
                    float yEnd;
                    if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                        yEnd = value;
                        yStart = yEnd;
                    } else if (value >= 0.0f) {
                        yEnd = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        yEnd = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }
                    float top;
                    float bottom;
                    if (mInverted) {
                        bottom = Math.max(yEnd, yStart);
                        top = Math.min(yEnd, yStart);
                    } else {
                        top = Math.max(yEnd, yStart);
                        bottom = Math.min(yEnd, yStart);
                    }
                    addBar(left, top * phaseY, right, bottom * phaseY);
                }
            }
        }
        reset();
    }
}
