/*
 * Turns a touch on a stacked bar into a highlight on the segment whose range lies closest to the
 * touched y value. The highlight's draw position is the pixel point at that segment's upper value.
 */
package app.chart.bar

import com.github.mikephil.charting.highlight.BarHighlighter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointD

/**
 * Bar highlighter that highlights the touched segment of a stacked bar and gives no highlight
 * for a stacked entry without ranges.
 */
class BarChartHighlighter(chart: BarDataProvider) : BarHighlighter(chart) {

    override fun getStackedHighlight(high: Highlight?, set: IBarDataSet?, xVal: Float, yVal: Float): Highlight? {
        val e = set!!.getEntryForXValue(xVal, yVal)
        if (e == null) return null
        // An entry without yVals is not stacked, so the incoming highlight is returned unchanged.
        if (e.yVals == null) return high!!

        val vals = e.ranges
        if (vals == null || vals.isEmpty()) return null

        val range = getClosestStackIndex(vals, yVal)
        val trans = mChart.getTransformer(set.axisDependency)
        // The pixel point comes from a pool, so it is recycled once its coordinates are copied
        // into the new Highlight.
        val pt = trans.getPixelForValues(high!!.x, vals[range].to)
        val result = Highlight(e.x, e.y,
            pt.x.toFloat(), pt.y.toFloat(),
            high.dataSetIndex, range, high.axis)
        MPPointD.recycleInstance(pt)
        return result
    }
}
