// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** A bar series; stacked when its entries carry several values. */
public class BarDataSet extends BarLineScatterCandleBubbleDataSet<BarEntry> implements IBarDataSet {
    private int mStackSize = 1;
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private float mBarBorderWidth = 0.0f;
    private int mBarBorderColor = Color.BLACK;
    private int mHighLightAlpha = 120;
    private int mEntryCountStacks = 0;
    private String[] mStackLabels = new String[]{};

    /**
     * A null entry list gets through here and leaves a stack size of 1 and a stack count of 0,
     * because both counting helpers return early on null; the library's BarDataSet walks the list
     * with no null check and throws NullPointerException.
     */
    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        mHighLightColor = Color.rgb(0, 0, 0);
        calcStackSize(yVals);
        calcEntryCountIncludingStacks(yVals);
    }

    private void calcEntryCountIncludingStacks(List<BarEntry> yVals) {
        mEntryCountStacks = 0;
        if (yVals == null) return;
        for (BarEntry e : yVals) {
            float[] vals = e.getYVals();
            mEntryCountStacks += vals == null ? 1 : vals.length;
        }
    }

    private void calcStackSize(List<BarEntry> yVals) {
        if (yVals == null) return;
        for (BarEntry e : yVals) {
            float[] vals = e.getYVals();
            if (vals != null && vals.length > mStackSize) mStackSize = vals.length;
        }
    }

    /** Stacked entries count from -negativeSum to positiveSum. */
    @Override
    protected void calcMinMaxY(BarEntry e) {
        if (e != null && !Float.isNaN(e.getY())) {
            if (e.getYVals() == null) {
                if (e.getY() < mYMin) mYMin = e.getY();
                if (e.getY() > mYMax) mYMax = e.getY();
            } else {
                if (-e.getNegativeSum() < mYMin) mYMin = -e.getNegativeSum();
                if (e.getPositiveSum() > mYMax) mYMax = e.getPositiveSum();
            }
        }
    }

    @Override
    protected void calcMinMax(BarEntry e) {
        if (e != null && !Float.isNaN(e.getY())) {
            calcMinMaxX(e);
            calcMinMaxY(e);
        }
    }

    @Override public int getStackSize() { return mStackSize; }
    @Override public boolean isStacked() { return mStackSize > 1; }
    public int getEntryCountStacks() { return mEntryCountStacks; }
    public void setBarShadowColor(int color) { mBarShadowColor = color; }
    @Override public int getBarShadowColor() { return mBarShadowColor; }
    public void setBarBorderWidth(float width) { mBarBorderWidth = width; }
    @Override public float getBarBorderWidth() { return mBarBorderWidth; }
    public void setBarBorderColor(int color) { mBarBorderColor = color; }
    @Override public int getBarBorderColor() { return mBarBorderColor; }
    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }
    @Override public int getHighLightAlpha() { return mHighLightAlpha; }
    public void setStackLabels(String[] labels) { mStackLabels = labels; }
    @Override public String[] getStackLabels() { return mStackLabels; }
}
