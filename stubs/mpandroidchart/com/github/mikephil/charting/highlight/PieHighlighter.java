// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/** Pie charts: the slice under the touch, by angle. */
public class PieHighlighter implements IHighlighter {
    protected final PieChart mChart;

    public PieHighlighter(PieChart chart) {
        mChart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        float touchDistanceToCenter = mChart.distanceToCenter(x, y);
        if (touchDistanceToCenter > mChart.getRadius()) return null;
        float angle = mChart.getAngleForPoint(x, y);
        int index = mChart.getIndexForAngle(angle);
        if (index < 0 || mChart.getData() == null) return null;
        IPieDataSet set = mChart.getData().getDataSet();
        if (set == null || index >= set.getEntryCount()) return null;
        Entry entry = set.getEntryForIndex(index);
        return new Highlight(index, entry.getY(), x, y, 0, set.getAxisDependency());
    }
}
