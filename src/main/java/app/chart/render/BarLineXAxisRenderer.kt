/*
 * Sizes and draws the x-axis labels of bar and line charts, using the chart's own viewport, x axis
 * and left-axis transformer. computeSize measures the height of every formatted axis entry.
 * drawLabel changes the anchor for one rotation angle. When the chart's renderer is a
 * HighlightBarChartRenderer, drawLabels first replaces the axis entries with the x values of the
 * first data set. Because computeSize reads mEntries, the entries it measures are those left by
 * the latest drawLabels or axis computation.
 */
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

class BarLineXAxisRenderer(
    private val chart: BarLineChartBase<*>
) : XAxisRenderer(chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)) {

    override fun computeSize() {
        // Label height is taken from the tallest formatted axis entry

        val longest = mXAxis.longestLabel

        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize

        val labelSize = Utils.calcTextSize(mAxisLabelPaint, longest)

        val labelWidth = labelSize.width

        var labelHeight = 0f
        for (index in mXAxis.mEntries.indices) {
            // Each entry is run through the axis value formatter, so the height reflects the drawn
            // strings and not the raw numbers.
            val formattedLabel = mXAxis.valueFormatter.getFormattedValue(mXAxis.mEntries[index])
            labelHeight = labelHeight.coerceAtLeast(Utils.calcTextHeight(mAxisLabelPaint, formattedLabel).toFloat())
        }

        // A width of 60 and a height of 12 at 0 degrees give 60 by 12, and at 90 degrees 12 by 60.
        val labelBlockRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, labelHeight, mXAxis.labelRotationAngle)

        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()

        mXAxis.mLabelRotatedWidth = labelBlockRotatedSize.width.roundToInt()
        mXAxis.mLabelRotatedHeight = labelBlockRotatedSize.height.roundToInt()

        FSize.recycleInstance(labelBlockRotatedSize)
        FSize.recycleInstance(labelSize)
    }

    override fun drawLabel(canvas: Canvas?, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float){
        // The anchor object is changed in place, so the new x and y stay on it for any later use
        // of the same instance.
        if (mXAxis.labelRotationAngle == -46f) {
            // Labels rotated by this angle are anchored at their right end
            if (anchor != null)
                anchor.x = 1f
            if (anchor != null)
                anchor.y = 0f
        }
        return super.drawLabel(canvas, formattedLabel, x, y, anchor, angleDegrees)
    }

    override fun drawLabels(canvas: Canvas?, pos: Float, anchor: MPPointF?) {
        // This must run before super.drawLabels, which positions one label per value in mEntries.
        // Points at x 0, 1 and 2 give entries 0, 1 and 2, so one label sits under each bar.
        if (chart.renderer is HighlightBarChartRenderer) {
            // Axis entries follow the x positions of the first data set
            mXAxis.mEntries = (chart.data as BarLineScatterCandleBubbleData?)?.dataSets?.getOrNull(0)?.let { dataSet ->
                val positions = FloatArray(dataSet.entryCount)
                for (index in 0 until dataSet.entryCount) {
                    positions[index] = dataSet.getEntryForIndex(index).x
                }
                positions
            }
        }

        super.drawLabels(canvas, pos, anchor)
    }
}
