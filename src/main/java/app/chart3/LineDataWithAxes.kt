package app.chart3

import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.components.YAxis

/**
 * [LineData] that keeps the list of line data sets it was created from and computes its extremes
 * from the visible data sets only.
 */
class LineDataWithAxes(
    private val lineDataSets: List<LineDataSet>
) : LineData(lineDataSets) {

    /**
     * Computes the extremes of the visible data sets, in total and per Y-axis.
     */
    override fun b() {
        // Extremes start at the opposite float limits so the first visible set replaces them. If
        // no set is visible, the limits stay and the values are not real extremes.
        i_3?.let {
            val visibleDataSets = it.filter { dataSet -> dataSet.isVisible }
            a = -Float.MAX_VALUE
            b = Float.MAX_VALUE
            c = -Float.MAX_VALUE
            d = Float.MAX_VALUE

            for (set in visibleDataSets) {
                c(set)
            }
            e = -Float.MAX_VALUE
            f = Float.MAX_VALUE
            g = -Float.MAX_VALUE
            h = Float.MAX_VALUE

            // Each axis starts from the extremes of the set returned for it and widens over every
            // visible set on that axis. An axis with no such set keeps its float-limit values.
            val leftYAxis = k(visibleDataSets)
            if (leftYAxis != null) {
                e = leftYAxis.d()
                f = leftYAxis.l()
                for (dataSet in visibleDataSets)
                    if (dataSet.K() == YAxis.AxisDependency.LEFT) {
                        if (dataSet.l() < f) f = dataSet.l()
                        if (dataSet.d() > e) e = dataSet.d()
                    }
            }

            val rightYAxis = l(visibleDataSets)
            if (rightYAxis != null) {
                g = rightYAxis.getXOffset()
                h = rightYAxis.setYOffset()
                for (dataSet in visibleDataSets)
                    if (dataSet.K() == YAxis.AxisDependency.RIGHT) {
                        if (dataSet.l() < h) h = dataSet.l()
                        if (dataSet.d() > g) g = dataSet.d()
                    }
            }
        }
    }

    fun getLineDataSets(): List<LineDataSet> {
        return lineDataSets
    }
}
