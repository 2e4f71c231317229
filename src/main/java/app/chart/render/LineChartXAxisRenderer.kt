package app.chart.render

import com.github.mikephil.charting.components.YAxis
import android.graphics.Canvas
import android.text.TextPaint
import android.text.TextUtils
import app.resources2.ResourceIdTable
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import kotlin.math.roundToInt

/**
 * Line chart x-axis renderer that skips labels overlapping the left axis or the label before, and
 * shortens the last label to fit before the right edge.
 */
class LineChartXAxisRenderer(
    private val chart: LineChart,
) : XAxisRenderer(chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)) {

    /**
     * Gap between last visible label and cut off start of next label in pixels.
     */
    private val labelGap = chart.resources.getDimension(ResourceIdTable.xAxisLabelGap)

    /**
     * Stores the saved end of last label as x-position in pixels of main chart.
     */
    private var lastLabelEnd: Float? = null

    /**
     * Set minimum length that text is considered ellipsizable.
     * Texts with shorter length are left as is. `null` disables this filter.
     */
    private var minEllipsizeLength: Int? = 4

    /**
     * Paint used for calculating ellipsized cut off text width.
     */
    private val ellipsizePaint = lazy {
        TextPaint(mAxisLabelPaint)
    }

    override fun computeSize() {
        // Label height is measured on a single letter instead of the labels

        val longest = mXAxis.longestLabel

        val labelSize = Utils.calcTextSize(mAxisLabelPaint, longest)

        val labelWidth = labelSize.width

        // Measuring one fixed letter gives every chart the same label height whatever the label
        // text.
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()

        val labelBlockSize = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, labelHeight, mXAxis.labelRotationAngle)

        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()

        mXAxis.mLabelRotatedWidth = labelBlockSize.width.roundToInt()
        mXAxis.mLabelRotatedHeight = labelBlockSize.height.roundToInt()

        FSize.recycleInstance(labelBlockSize)
        FSize.recycleInstance(labelSize)
    }

    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float,
    ) {
        if (formattedLabel == null) {
            return
        }
        val textWidth = mAxisLabelPaint.measureText(formattedLabel)
        // Labels are centred on x, so this is the label's left edge.
        val lastContentX = x - textWidth / 2
        // Disable extra labels to appear under the left-hand-side y-axis.
        val isIntersectedWithLeftY =
            lastContentX < mViewPortHandler.contentLeft()
        if (isIntersectedWithLeftY) {
            return
        }

        // Labels are drawn left to right within one pass; a label starting before the end of the
        // previous one plus the gap is dropped.
        val lastEnd = lastLabelEnd
        val isIntersectedWithTextBefore =
            lastEnd != null && lastContentX < lastEnd
        if (isIntersectedWithTextBefore) {
            return
        }
        val currLabelEnd = lastContentX + textWidth + labelGap
        // Only drawn labels move the end marker; skipped labels leave the last kept end in place.
        lastLabelEnd = currLabelEnd
        val isIntersectedWithRightY =
            currLabelEnd > mViewPortHandler.contentRight()
        val adaptedLabel =
            if (isIntersectedWithRightY) {
                // The allowed width is the text width minus the overflow past the right edge. For
                // example, a 100 px label ending 30 px past the edge is cut to 70 px, which
                // includes the gap.
                ellipsize(formattedLabel, textWidth - (currLabelEnd - mViewPortHandler.contentRight()))
            } else {
                formattedLabel
            }
        return super.drawLabel(c, adaptedLabel, x, y, anchor, angleDegrees)
    }

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        // Reset before every drawing pass so the overlap check does not carry over from the
        // previous frame.
        lastLabelEnd = null
        super.drawLabels(c, pos, anchor)
    }

    /**
     * Truncate labels as needed with ellipsis (e.g. "…")
     * to fit expected [labelLength] in pixels.
     */
    fun ellipsize(
        label: String,
        labelLength: Float,
    ): String {
        val ellipsizedText = TextUtils.ellipsize(
            label,
            ellipsizePaint.value,
            labelLength,
            TextUtils.TruncateAt.END,
        ).toString()

        // Text is shorter than minimum length. Therefore we don't return anything if ellipsized.
        val minLength = minEllipsizeLength
        // A label of at least the minimum length that would shrink below it is dropped entirely
        // rather than shown as a stub.
        return if (minLength != null && label.length >= minLength && ellipsizedText.length < minLength) "" else ellipsizedText
    }
}
