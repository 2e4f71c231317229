/*
 * Draws a donut chart whose slices are filled with tiled pattern shaders, extending
 * PatternPieChartRenderer. The overridden properties supply the alpha levels and turn off the hole
 * border. drawHighlighted first tells the base class which entry is selected and only then lets it
 * draw the highlight.
 */
package app.chart.render

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import app.chart2.ChartDrawableFactory
import app.model.ThemeColors
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.animation.ChartAnimator
import app.chart.donut.PatternPieChartRenderer
import app.chart.donut.PatternPieDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.utils.ViewPortHandler

class DonutPieChartRenderer(
    context: Context,
    themeColors: ThemeColors?,
    private val patternsProvider: ChartDrawableFactory,
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler?
) : PatternPieChartRenderer(context, themeColors, patternsProvider, chart, animator, viewPortHandler) {

    /**
     * 255 is fully opaque; highlightAlpha returns the lower value dimAlpha.
     */
    private val dimAlpha = 89
    private val solidAlpha = 255

    override val highlightAlpha: Int
        get() = dimAlpha

    override val normalAlpha: Int
        get() = solidAlpha

    override val isHoleBorderEnabled: Boolean
        get() = false

    override fun drawHighlighted(c: Canvas?, indices: Array<Highlight>) {
        // The selection is set before super.drawHighlighted so the base class draws with the
        // current entry. A missing match passes null.
        setSelectedSlice(findHighlightedEntry(mChart.data?.dataSet))
        super.drawHighlighted(c, indices)
    }

    private fun findHighlightedEntry(dataSet: IPieDataSet?): PieEntry? {
        // singleOrNull yields null for no highlight and for several highlights, so a slice is
        // selected only when exactly one highlight exists. That highlight's x and y are then
        // looked up in the data set.
        val highlight = mChart.highlighted?.singleOrNull()
        return highlight?.let { dataSet?.getEntryForXValue(it.x, it.y) }
    }

    // Each slice gets the pattern of its index.
    override fun shaderFor(index: Int, chartDonutData: PatternPieDataSet): BitmapShader =
        patternsProvider.createTiledShader(index)
}
