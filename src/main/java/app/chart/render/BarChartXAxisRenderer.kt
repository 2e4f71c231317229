package app.chart.render

import android.content.Context
import android.graphics.Canvas
import app.chart.bar.BarXAxisRenderer
import app.model.ThemeColors
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

/**
 * Bar chart x-axis renderer that measures label height from the given label list and drops labels
 * that would reach under the left axis.
 */
class BarChartXAxisRenderer(
    barChart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    labels: List<String?>,
    minLabelLength: Int?
) : BarXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels, minLabelLength) {

    override fun e() {
        // Label height is taken from the tallest of the given labels

        val longest = h_3.y()

        e.typeface = h_3.c()
        e.textSize = h_3.b()

        val labelSize = Utils.calcTextSize(e, longest)

        val labelWidth = labelSize.c

        var longestLabelWidth = 0f
        // An empty list leaves the height at 0.
        labels.forEach {
            longestLabelWidth = longestLabelWidth.coerceAtLeast(Utils.calcTextHeight(e, it).toFloat())
        }

        val labelBlockRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, longestLabelWidth, h_3.Y())

        h_3.J = labelWidth.roundToInt()
        h_3.K = longestLabelWidth.roundToInt()

        h_3.L = labelBlockRotatedSize.c.roundToInt()
        h_3.M = labelBlockRotatedSize.d.roundToInt()

        FSize.recycleInstance(labelBlockRotatedSize)
        FSize.recycleInstance(labelSize)
    }

    override fun g(c: Canvas?, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float){
        if (formattedLabel == null) {
            return
        }
        // Disable extra labels to appear under the left-hand-side y-axis.
        val width = e.measureText(formattedLabel) / 2
        // A label whose left edge would fall left of the content area is skipped instead of drawn.
        if (x - width < a_7.h()) {
            return
        }
        return super.g(c, formattedLabel, x, y, anchor, angleDegrees)
    }

}
