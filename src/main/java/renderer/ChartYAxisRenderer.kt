package renderer

import app.chart2.YAxisTitleRenderer
import android.graphics.Color
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Left axis renderer of the visualization charts: labels in [labelColor] at [textSize], the axis
 * no wider than [maxLabelWidth] pixels, and the title in its own [titleColor], moved left by the
 * chart's base left offset. The labels get no background.
 */
class ChartYAxisRenderer(
    chart: Chart<*>,
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
    textSize: Float,
    maxLabelWidth: Float,
    axisTitle: String,
    labelColor: Int,
    titleTextSize: Float,
    titleColor: Int,
    chartBaseLeftOffset: Float,
) : YAxisTitleRenderer(
    viewPortHandler, yAxis, trans, titleTextSize, textSize, axisTitle, labelColor, 0f,
    Color.TRANSPARENT, chartBaseLeftOffset
) {
    init {
        showBackground = false
        titlePaint.color = titleColor
        // The axis takes its maximum width in dp.
        yAxis.setMaxWidth(Utils.convertPixelsToDp(maxLabelWidth))
    }
}
