// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.ArrayList;
import java.util.List;

/** Picks, among the entries closest in x to the touch, the one closest to it in pixels. */
public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> implements IHighlighter {
    protected T mChart;
    protected List<Highlight> mHighlightBuffer = new ArrayList<>();

    public ChartHighlighter(T chart) {
        mChart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        MPPointD pos = getValsForTouch(x, y);
        float xVal = (float) pos.x;
        return getHighlightForX(xVal, x, y);
    }

    protected MPPointD getValsForTouch(float x, float y) {
        return mChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y);
    }

    /**
     * Unlike the library, which keeps only highlights on the y axis side nearest the touch and
     * within the chart's maximum highlight distance, this stub takes the nearest candidate by
     * straight pixel distance with no limit, so a touch far from every value still selects one.
     */
    protected Highlight getHighlightForX(float xVal, float x, float y) {
        List<Highlight> closestValues = getHighlightsAtXValue(xVal, x, y);
        if (closestValues.isEmpty()) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Highlight h : closestValues) {
            float d = (float) Math.hypot(x - h.getXPx(), y - h.getYPx());
            if (d < bestDistance) {
                bestDistance = d;
                best = h;
            }
        }
        return best;
    }

    protected BarLineScatterCandleBubbleData getData() {
        return mChart.getData();
    }

    @SuppressWarnings("unchecked")
    protected List<Highlight> getHighlightsAtXValue(float xVal, float x, float y) {
        mHighlightBuffer.clear();
        BarLineScatterCandleBubbleData data = getData();
        if (data == null) return mHighlightBuffer;
        for (int i = 0, n = data.getDataSetCount(); i < n; i++) {
            IDataSet dataSet = data.getDataSetByIndex(i);
            if (dataSet == null || !dataSet.isHighlightEnabled()) continue;
            Entry closest = dataSet.getEntryForXValue(xVal, Float.NaN, DataSet.Rounding.CLOSEST);
            if (closest == null) continue;
            for (Object o : dataSet.getEntriesForXValue(closest.getX())) {
                Entry e = (Entry) o;
                MPPointD pixels = mChart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
                mHighlightBuffer.add(new Highlight(e.getX(), e.getY(), (float) pixels.x, (float) pixels.y, i, dataSet.getAxisDependency()));
            }
        }
        return mHighlightBuffer;
    }
}
