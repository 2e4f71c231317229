package app.chart.render

import com.github.mikephil.charting.components.YAxis
import android.graphics.Canvas
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import kotlin.math.roundToInt

/**
 * Axis renderer for bar and line charts that sizes labels from the formatted entries and, under a
 * highlight bar renderer, places them at the first data set's x positions.
 */
class BarLineXAxisRenderer(
    private val chart: BarLineChartBase<*>
) : XAxisRenderer(chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)) {

    override fun e() {
        // Label height is taken from the tallest formatted axis entry

        val longest = h_3.y()

        e.typeface = h_3.c()
        e.textSize = h_3.b()

        val labelSize = Utils.calcTextSize(e, longest)

        val labelWidth = labelSize.c

        var labelHeight = 0f
        // The tallest of all formatted entries is kept, so one tall label sets the height for the
        // whole axis; with no entries the height stays 0.
        for (index in h_3.l.indices) {
            val formattedLabel = h_3.z().f(h_3.l[index])
            labelHeight = labelHeight.coerceAtLeast(Utils.calcTextHeight(e, formattedLabel).toFloat())
        }

        // Width and height are rotated by the axis label angle to get the space the label block
        // needs.
        val labelBlockRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, labelHeight, h_3.Y())

        h_3.J = labelWidth.roundToInt()
        h_3.K = labelHeight.roundToInt()

        h_3.L = labelBlockRotatedSize.c.roundToInt()
        h_3.M = labelBlockRotatedSize.d.roundToInt()

        FSize.recycleInstance(labelBlockRotatedSize)
        FSize.recycleInstance(labelSize)
    }

    override fun g(canvas: Canvas?, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float){
        // Only this exact angle changes the anchor; any other rotation keeps the anchor the caller
        // passed in.
        if (h_3.Y() == -46f) {
            // Labels rotated by this angle are anchored at their right end
            if (anchor != null)
                anchor.c = 1f
            if (anchor != null)
                anchor.d = 0f
        }
        return super.g(canvas, formattedLabel, x, y, anchor, angleDegrees)
    }

    override fun h(canvas: Canvas?, pos: Float, anchor: MPPointF?) {
        // Entries are replaced before the base draws labels, so labels line up with the first data
        // set's x values; with no data or no data sets the entries become null.
        if (chart.renderer is HighlightBarChartRenderer) {
            // Axis entries follow the x positions of the first data set
            h_3.l = (chart.data as BarLineScatterCandleBubbleData?)?.h()?.getOrNull(0)?.let { dataSet ->
                val positions = FloatArray(dataSet.J0())
                // One position per entry of the first data set, in entry order.
                for (index in 0 until dataSet.J0()) {
                    positions[index] = dataSet.r(index).o()
                }
                positions
            }
        }

        super.h(canvas, pos, anchor)
    }
}
