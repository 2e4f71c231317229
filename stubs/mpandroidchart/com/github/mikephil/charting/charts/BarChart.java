// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.BarHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** A bar chart; half a bar width of room is kept at both ends when fitBars is on. */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    protected boolean mHighlightFullBarEnabled = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow = false;
    private boolean mFitBars = false;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        setHighlighter(new BarHighlighter(this));
        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);
    }

    @Override
    protected void calcMinMax() {
        if (mFitBars) {
            mXAxis.calculate(mData.getXMin() - mData.getBarWidth() / 2f, mData.getXMax() + mData.getBarWidth() / 2f);
        } else {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
        }
        mAxisLeft.calculate(mData.getYMin(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT), mData.getYMax(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT), mData.getYMax(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT));
    }

    /** Highlights the bar at x in the given data set and stack position. */
    public void highlightValue(float x, int dataSetIndex, int stackIndex) {
        highlightValue(new Highlight(x, dataSetIndex, stackIndex), false);
    }

    @Override public BarData getBarData() { return mData; }
    public void setFitBars(boolean enabled) { mFitBars = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    @Override public boolean isDrawValueAboveBarEnabled() { return mDrawValueAboveBar; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    @Override public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }
    @Override public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Without data this stub returns silently, while the library throws a RuntimeException
        // asking for data to be set before grouping bars.
        if (getBarData() == null) return;
        getBarData().groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }
}
