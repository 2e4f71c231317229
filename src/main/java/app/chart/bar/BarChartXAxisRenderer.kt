/*
 * Draws bar-chart x-axis labels with a label offset read from a dimension resource and a fixed
 * padding of 10. It also places the last label so that it ends inside the right edge of the
 * content area. Every other label keeps the spacing computed by BarXAxisRenderer.
 */
package app.chart.bar

import android.content.Context
import android.graphics.RectF
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import app.resources2.ResourceIdTable
import app.model.ThemeColors

open class BarChartXAxisRenderer(
    barChart: BarChart,
    private val context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    labels: List<String>
) : BarXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels) {

    override fun getLabelOffset(): Float = context.resources.getDimension(ResourceIdTable.axisLabelOffset)
    override fun getLabelPadding(): Int = 10

    override fun computeLabelSpacing(labelIndex: Int, barRect: RectF, nextBarRect: RectF?, anchor: MPPointF?): Float {
        var spacing = super.computeLabelSpacing(labelIndex, barRect, nextBarRect, anchor)
        // Only the last label is adjusted; the truncated text is measured the same way it will be
        // drawn.
        if (labelIndex == getLabelList().size - 1) {
            val label = truncateLabel(getLabelList()[labelIndex])
            val measured = measureLabelX(label, barRect.centerX(), mAxisLabelPaint, anchor ?: MPPointF(0f, 0f), mXAxis.getLabelRotationAngle())
            val rightBound = mViewPortHandler.contentRect.right
            // The spacing is the content's right edge minus the measured value minus the padding.
            // For example, right 1000 and measured 960 give 1000 - 960 - 10 = 30.
            spacing = rightBound - measured - getLabelPadding()
        }
        return spacing
    }
}
