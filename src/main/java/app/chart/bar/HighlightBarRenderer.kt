/*
 * For each highlight, drawHighlighted finds the entry and takes a fill color from its data. That
 * data is either a single DataSeriesEntry or a list of them indexed by the stack index. It then
 * computes the bar's value range, lets BarChartRenderer turn that into mBarRect, and fills it. The
 * optional line uses a new stroke paint in the data set's highlight color. For stacked bars,
 * getBarBounds gives the line's starting y.
 */
package app.chart.bar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.chart2.ChartFormatter
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry

/**
 * Bar renderer that fills a highlighted bar with the color of its [DataSeriesEntry] and can draw
 * a vertical line from the top of the highlighted bar to the top of the chart.
 */
open class HighlightBarRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val drawHighlightLine: Boolean = true
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val barData = mChart.barData
        for (high in indices) {
            val set = barData.getDataSetByIndex(high.dataSetIndex)
            if (set == null || !set.isHighlightEnabled) continue

            val entry = set.getEntryForXValue(high.x, high.y)
            // Highlights whose entry is outside the visible x range are skipped.
            if (!isInBoundsX(entry, set)) continue

            val trans = mChart.getTransformer(set.axisDependency)
            // A highlight counts as stacked only if it carries a stack index and its entry really
            // is stacked.
            val isStack = high.stackIndex >= 0 && entry.isStacked

            // resolve highlight color (stacked or simple)
            val dataSeriesObj: DataSeriesEntry? = when (val data = entry.data) {
                is List<*> -> {
                    // An empty list skips only this highlight; later highlights are still drawn.
                    if (data.isEmpty()) continue
                    when {
                        // Out-of-range stack indices are clamped. With a 3-element list, stack
                        // index 5 takes element 2, and -1 takes element 0.
                        high.stackIndex >= data.size -> data.last()
                        high.stackIndex == -1 -> data.first()
                        else -> data[high.stackIndex]
                    } as DataSeriesEntry?
                }
                else -> data as? DataSeriesEntry
            }
            // The paint color changes only when a color is found. Otherwise it keeps the color
            // from the previous highlight or draw.
            dataSeriesObj?.color?.toInt()?.let { mHighlightPaint.color = it }

            var yStart = 0f
            var yEnd = 0f

            if (isStack) {
                if (mChart.isHighlightFullBarEnabled) {
                    // In full-bar mode the highlight covers the whole stack, from the positive sum
                    // down to minus the negative sum.
                    yStart = entry.positiveSum
                    yEnd = -entry.negativeSum
                } else {
                    val vals = entry.ranges
                    // In segment mode only the range of the highlighted stack segment is filled.
                    val range = vals[ChartFormatter.getStackIndex(entry, high)]
                    yStart = range.from
                    yEnd = range.to
                }
            } else {
                // A plain bar is filled from its value to 0, since yEnd stays 0.
                yStart = entry.y
            }

            val halfBarWidth = barData.barWidth / 2f
            prepareBarHighlight(entry.x, yStart, yEnd, halfBarWidth, trans)
            // The pixel rectangle is stored on the highlight as its draw position.
            setHighlightDrawPos(high, mBarRect)

            // The line starts at the top of the filled rectangle for plain bars. For stacked bars
            // it starts at the top of the last range, converted to pixels.
            val yMin = if (!isStack) mBarRect.top else getBarBounds(entry, entry.ranges.last(), trans, halfBarWidth, yEnd)

            // solid fill
            c.drawRect(mBarRect, mHighlightPaint)

            if (drawHighlightLine) {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = 4f
                    // highlight color of the data set
                    color = set.highLightColor
                }
                // The line runs from yMin up to y = 0, the top of the canvas, through the bar's
                // center.
                c.drawLine(mBarRect.centerX(), yMin, mBarRect.centerX(), 0f, paint)
            }
        }
    }

    /**
     * Builds a value rectangle whose top is the last range's upper value and whose bottom is y2.
     * It converts it to pixels with the current y animation phase and returns only the pixel top.
     */
    fun getBarBounds(e: BarEntry, lastRang: Range, trans: Transformer, barWidthHalf: Float, y2: Float): Float {
        val bounds = RectF(
            e.x - barWidthHalf,
            lastRang.to,
            e.x + lastRang.to,
            y2
        )
        trans.rectToPixelPhase(bounds, mAnimator.phaseY)
        return bounds.top
    }
}
