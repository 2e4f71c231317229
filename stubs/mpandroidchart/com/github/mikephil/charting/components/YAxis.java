// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

/** A vertical axis: side, label position, zero line and top/bottom space. */
public class YAxis extends AxisBase {
    private boolean mDrawBottomYLabelEntry = true;
    private boolean mDrawTopYLabelEntry = true;
    protected boolean mInverted = false;
    protected boolean mDrawZeroLine = false;
    protected int mZeroLineColor = Color.GRAY;
    protected float mZeroLineWidth = 1f;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private final AxisDependency mAxisDependency;
    protected float mMinWidth = 0.f;
    protected float mMaxWidth = Float.POSITIVE_INFINITY;

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public enum AxisDependency { LEFT, RIGHT }

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public YAxisLabelPosition getLabelPosition() { return mPosition; }
    public void setPosition(YAxisLabelPosition pos) { mPosition = pos; }
    public boolean isDrawTopYLabelEntryEnabled() { return mDrawTopYLabelEntry; }
    public boolean isDrawBottomYLabelEntryEnabled() { return mDrawBottomYLabelEntry; }
    public void setDrawTopYLabelEntry(boolean enabled) { mDrawTopYLabelEntry = enabled; }
    public void setInverted(boolean enabled) { mInverted = enabled; }
    public boolean isInverted() { return mInverted; }
    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }
    public float getSpaceTop() { return mSpacePercentTop; }
    public void setSpaceBottom(float percent) { mSpacePercentBottom = percent; }
    public float getSpaceBottom() { return mSpacePercentBottom; }
    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }
    public void setDrawZeroLine(boolean drawZeroLine) { mDrawZeroLine = drawZeroLine; }
    public int getZeroLineColor() { return mZeroLineColor; }
    public void setZeroLineColor(int color) { mZeroLineColor = color; }
    public void setMinWidth(float minWidth) { mMinWidth = minWidth; }
    public void setMaxWidth(float maxWidth) { mMaxWidth = maxWidth; }

    /** The width the labels need, limited to the min/max width. */
    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        float width = Utils.calcTextWidth(p, getLongestLabel()) + getXOffset() * 2f;
        float min = Utils.convertDpToPixel(mMinWidth);
        float max = mMaxWidth > 0 && mMaxWidth != Float.POSITIVE_INFINITY ? Utils.convertDpToPixel(mMaxWidth) : width;
        return Math.max(min, Math.min(width, max));
    }

    public float getRequiredHeightSpace(Paint p) {
        p.setTextSize(mTextSize);
        return Utils.calcTextHeight(p, getLongestLabel()) + getYOffset() * 2f;
    }

    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled() && getLabelPosition() == YAxisLabelPosition.OUTSIDE_CHART;
    }

    /** Adds the top/bottom space (percent of the data range) unless the limits are custom. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        range = Math.abs(max - min);
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - (range / 100f) * getSpaceBottom();
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max + (range / 100f) * getSpaceTop();
        mAxisRange = Math.abs(mAxisMinimum - mAxisMaximum);
    }
}
