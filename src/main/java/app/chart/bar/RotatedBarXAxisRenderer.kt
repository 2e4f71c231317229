/*
 * Draws bar chart labels at the library's computed axis entry positions rather than at bar rects,
 * always at -46 degrees with anchor (0.8, 0). computeSize sets mLabelRotatedHeight, which
 * ellipsizeRotatedLabel later uses as the width limit for every label after the first, so sizing
 * must happen before drawing. The number of labels drawn follows mEntryCount; entries past the
 * label list draw empty text.
 */
package app.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import app.chart2.styleAxisLabelPaint
import app.model.ThemeColors
import app.resources2.ResourceIdTable
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

/**
 * Renders X-axis labels of bar charts rotated by -46 degrees.
 *
 * Extends [BarXAxisRenderer]; labels are ellipsized to the rotated label height instead of the
 * space between adjacent bars, while the first label may use the available label height.
 */
class RotatedBarXAxisRenderer(
    barChart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    labels: List<String>
) : BarXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels) {

    companion object {}

    /**
     * Pixels between the bottom of the content area and the chart's bottom edge, less the
     * dimension ResourceIdTable.resIdLowerE.
     */
    private fun getAvailableLabelHeight(): Float {
        return (getChart().height -
                mViewPortHandler.contentBottom() -
                getContext().resources.getDimension(ResourceIdTable.resIdLowerE))
    }

    private fun ellipsizeRotatedLabel(index: Int, xLabel: String): String {
        val labelPaint = createLabelPaint()
        val labelSpacing: Float = if (index == 0) {
            getAvailableLabelHeight()
        } else {
            mXAxis.mLabelRotatedHeight.toFloat()
        }

        return TextUtils.ellipsize(xLabel, labelPaint, labelSpacing, TextUtils.TruncateAt.END).toString()
    }

    /**
     * Returns x, y pairs with only the x slots filled, from the axis entries or from the centred
     * entries when centring is on, then converted to pixels in place; 3 entries give a 6-element
     * array.
     */
    private fun computeLabelPositions(): FloatArray {
        val isHorizontalChart = mXAxis.isCenterAxisLabelsEnabled
        val positions = FloatArray(mXAxis.mEntryCount * 2)
        var i = 0

        while (i < positions.size) {
            positions[i] = if (isHorizontalChart) {
                mXAxis.mCenteredEntries[i / 2]
            } else {
                mXAxis.mEntries[i / 2]
            }
            i += 2
        }

        mTrans.pointValuesToPixel(positions)

        return positions
    }

    /**
     * Sizes from the longest label by character count, cut to 9 characters. The rotated width
     * takes the rotated box's height, and the rotated height is the plain text width, measured
     * with the chart's X-axis label paint, plus the dimension resIdLowerE; an empty label list
     * measures an empty string.
     */
    override fun computeSize() {
        val labels = getLabelList()
        val longestLabel = labels.maxByOrNull { it.length }
        val longestText = truncateLabel(longestLabel ?: "")
        val width = getChart().rendererXAxis.paintAxisLabels.measureText(longestText)
        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize
        val longestLabelSize = Utils.calcTextSize(mAxisLabelPaint, longestText)
        val labelWidth = longestLabelSize.width
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()
        val labelSize = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, labelHeight, -46f)

        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = labelSize.height.roundToInt()
        mXAxis.mLabelRotatedHeight = (width + getContext().resources.getDimension(
            ResourceIdTable.resIdLowerE)).roundToInt()

        FSize.recycleInstance(labelSize)
        FSize.recycleInstance(longestLabelSize)
    }

    /**
     * Sets the axis rotation to -46 on each draw. The last label moves right by half of
     * getLabelPadding, using integer division, so padding 25 moves it 12 pixels.
     */
    override fun drawLabels(canvas: Canvas?, pos: Float, anchor: MPPointF?) {
        val context = getContext()
        val themeColors = getThemeColors()

        styleAxisLabelPaint(context, themeColors, mAxisLabelPaint)
        mXAxis.setLabelRotationAngle(-46f)

        val labelRotationAngle = -46f
        val list = getLabelList()
        val labelPositions = computeLabelPositions()
        var i = 0

        while (i < labelPositions.size) {
            val index = i / 2
            val xLabel = if (index < list.size) list[index] else ""
            val displayLabel = ellipsizeRotatedLabel(index, xLabel)
            var zeroRightDot8 = MPPointF(0.8f, 0f)
            val x = if (index == list.size - 1) {
                labelPositions[i] + getLabelPadding() / 2
            } else {
                labelPositions[i]
            }

            drawLabel(
                canvas,
                displayLabel,
                x,
                pos + getLabelOffset(),
                zeroRightDot8,
                labelRotationAngle
            )
            i += 2
        }
    }

    /**
     * Pushes every label down by the dimension ResourceIdTable.resIdLowerF.
     */
    override fun getLabelOffset(): Float {
        return getContext().resources.getDimension(ResourceIdTable.resIdLowerF)
    }
}
