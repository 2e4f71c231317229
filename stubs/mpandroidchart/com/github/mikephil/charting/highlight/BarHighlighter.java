// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;

/** Bar charts: also finds the stack value under the touch for stacked bars. */
public class BarHighlighter extends ChartHighlighter<BarDataProvider> {
    public BarHighlighter(BarDataProvider chart) {
        super(chart);
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        // The library's bar highlighter measures only horizontal pixel distance when choosing
        // among candidates; in this stub the inherited choice uses straight-line pixel distance
        // for bars too.
        Highlight high = super.getHighlight(x, y);
        if (high == null) return null;
        MPPointD pos = getValsForTouch(x, y);
        BarData barData = mChart.getBarData();
        IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
        if (set != null && set.isStacked()) {
            return getStackedHighlight(high, set, (float) pos.x, (float) pos.y);
        }
        return high;
    }

    public Highlight getStackedHighlight(Highlight high, IBarDataSet set, float xVal, float yVal) {
        BarEntry entry = set.getEntryForXValue(xVal, yVal);
        if (entry == null) return null;
        if (entry.getYVals() == null) return high;
        Range[] ranges = entry.getRanges();
        if (ranges != null && ranges.length > 0) {
            int stackIndex = getClosestStackIndex(ranges, yVal);
            MPPointD pixels = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(high.getX(), ranges[stackIndex].to);
            return new Highlight(entry.getX(), entry.getY(), (float) pixels.x, (float) pixels.y, high.getDataSetIndex(), stackIndex, high.getAxis());
        }
        return null;
    }

    protected int getClosestStackIndex(Range[] ranges, float value) {
        if (ranges == null || ranges.length == 0) return 0;
        int stackIndex = 0;
        for (Range range : ranges) {
            if (range.contains(value)) return stackIndex;
            stackIndex++;
        }
        int length = Math.max(ranges.length - 1, 0);
        return (value > ranges[length].to) ? length : 0;
    }
}
