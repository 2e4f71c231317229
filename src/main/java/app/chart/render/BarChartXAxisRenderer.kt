/*
 * Sizes and draws the x-axis labels of a bar chart on top of BarXAxisRenderer. The base class gets
 * the labels with nulls replaced by empty strings, while the raw list is kept here for measuring.
 * computeSize fills the axis fields for label width, height and rotated size, which the chart's
 * layout reads. drawLabel drops any label whose text would start left of the content area and
 * hands the rest to the base class.
 */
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

class BarChartXAxisRenderer(
    barChart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    private val labels: List<String?>,
    minLabelLength: Int?
) : BarXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels.map { it.orEmpty() }, minLabelLength) {

    override fun computeSize() {
        // Label height is taken from the tallest of the given labels

        val longest = mXAxis.longestLabel

        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize

        // Only the axis's longest label sets the width, while every label in the list is measured
        // for the height kept in longestLabelWidth despite its name.
        val labelSize = Utils.calcTextSize(mAxisLabelPaint, longest)

        val labelWidth = labelSize.width

        var longestLabelWidth = 0f
        labels.forEach {
            longestLabelWidth = longestLabelWidth.coerceAtLeast(Utils.calcTextHeight(mAxisLabelPaint, it).toFloat())
        }

        // At 0 degrees a block 40 pixels wide and 10 high stays 40 by 10. At 90 degrees it becomes
        // 10 by 40, so the rotated fields can differ from the plain ones.
        val labelBlockRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, longestLabelWidth, mXAxis.labelRotationAngle)

        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = longestLabelWidth.roundToInt()

        mXAxis.mLabelRotatedWidth = labelBlockRotatedSize.width.roundToInt()
        mXAxis.mLabelRotatedHeight = labelBlockRotatedSize.height.roundToInt()

        // Both sizes are pooled FSize instances and go back to the pool here, so neither may be
        // read after these calls.
        FSize.recycleInstance(labelBlockRotatedSize)
        FSize.recycleInstance(labelSize)
    }

    override fun drawLabel(c: Canvas?, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float){
        if (formattedLabel == null) {
            return
        }
        // Disable extra labels to appear under the left-hand-side y-axis.
        val width = mAxisLabelPaint.measureText(formattedLabel) / 2
        // The label is centred on x, so its left edge is x minus half the text width. At x = 30
        // with 40 pixels of text the edge is 10, and if the content starts at 20 the label is
        // skipped entirely rather than clipped.
        if (x - width < mViewPortHandler.contentLeft()) {
            return
        }
        return super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
    }

}
