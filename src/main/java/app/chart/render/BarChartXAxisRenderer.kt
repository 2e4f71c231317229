package app.chart.render

import android.content.Context
import android.graphics.Canvas
import app.chart.bar.BarXAxisRenderer
import app.model.ThemeColors
import com.github.mikephil.charting.charts.BarChart
import f4.h
import q4.b
import q4.e_2
import q4.g_2
import q4.i
import q4.j
import kotlin.math.roundToInt

/**
 * Bar chart x-axis renderer that measures label height from the given label list and drops labels
 * that would reach under the left axis.
 */
class BarChartXAxisRenderer(
    barChart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: j?,
    xAxis: h?,
    trans: g_2?,
    labels: List<String?>,
    minLabelLength: Int?
) : BarXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels, minLabelLength) {

    override fun e() {
        // Label height is taken from the tallest of the given labels

        val longest = h_3.y()

        e.typeface = h_3.c()
        e.textSize = h_3.b()

        val labelSize = i.b(e, longest)

        val labelWidth = labelSize.c

        var longestLabelWidth = 0f
        // An empty list leaves the height at 0.
        labels.forEach {
            longestLabelWidth = longestLabelWidth.coerceAtLeast(i.a(e, it).toFloat())
        }

        val labelBlockRotatedSize = i.u(labelWidth, longestLabelWidth, h_3.Y())

        h_3.J = labelWidth.roundToInt()
        h_3.K = longestLabelWidth.roundToInt()

        h_3.L = labelBlockRotatedSize.c.roundToInt()
        h_3.M = labelBlockRotatedSize.d.roundToInt()

        b.c(labelBlockRotatedSize)
        b.c(labelSize)
    }

    override fun g(c: Canvas?, formattedLabel: String?, x: Float, y: Float, anchor: e_2?, angleDegrees: Float){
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
