package app.chart.render

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import app.chart2.ChartDrawableFactory
import app.chart2.pieDataSet
import app.model.ThemeColors
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.animation.ChartAnimator
import donut.DonutChartRenderer
import donut.DonutData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Donut renderer that draws radial pattern fills from dim to solid alpha and marks the single
 * highlighted entry before drawing.
 */
class DonutPieChartRenderer(
    context: Context,
    themeColors: ThemeColors?,
    patternsProvider: ChartDrawableFactory,
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler?
) : DonutChartRenderer(context, themeColors, patternsProvider, chart, animator, viewPortHandler) {

    private val dimAlpha = 89
    private val solidAlpha = 255

    override val patternInnermostColor: Int
        get() = dimAlpha

    override val patternOutermostColor: Int
        get() = solidAlpha

    override val patternHasOuterStroke: Boolean
        get() = false

    override val patternIsRadial: Boolean
        get() = true

    override fun drawHighlighted(c: Canvas?, indices: Array<Highlight>) {
        // The highlighted entry is marked before the base drawing so this frame already uses it.
        markHighlighted(findHighlightedEntry(mChart.pieDataSet))
        super.drawHighlighted(c, indices)
    }

    private fun findHighlightedEntry(dataSet: IPieDataSet?): PieEntry? {
        // Only a single highlight counts; none or several gives no highlighted entry.
        val highlight = mChart.highlighted?.singleOrNull()
        return highlight?.let { dataSet?.getEntryForXValue(it.x, it.y) }
    }

    override fun getShader(index: Int, chartDonutData: DonutData<PieData, IPieDataSet, PieEntry>): BitmapShader? =
        getPatternShader(index, chartDonutData) ?: super.getSolidFillShader()
}
