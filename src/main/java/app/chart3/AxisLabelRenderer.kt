package app.chart3

import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.components.XAxis
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.resources2.ResourceIdTable
import kotlin.math.roundToInt
import com.github.mikephil.charting.utils.Transformer

/**
 * X-axis renderer ([XAxisRenderer]) that draws the labels with a custom text size and color and skips
 * labels that would overlap the previous one.
 */
class AxisLabelRenderer(
    private val context: Context,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    private val textSize: Float,
    private val labelColor: Int
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun computeSize() {
        // Get the maximum length String possible for the annotation
        val longest = mXAxis.longestLabel

        // Setting values according to custom typeface/text size (if any)
        mAxisLabelPaint.also {
            it.typeface = mXAxis.typeface
            it.textSize = mXAxis.textSize
        }
        val bounds = Utils.calcTextSize(mAxisLabelPaint, longest)
        val labelWidth = bounds.width
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()
        val labelRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
            labelWidth,
            labelHeight,
            mXAxis.labelRotationAngle
        )
        // The width and height come from the longest label at the axis typeface and size. The
        // extra height resource is added only to the rotated height.
        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = labelRotatedSize.width.roundToInt()
        mXAxis.mLabelRotatedHeight = (
            labelRotatedSize.height + context.resources
                .getDimension(ResourceIdTable.xAxisLabelExtraHeight)
        ).roundToInt()
        // The measured sizes are handed back to the library's pools once their values are copied
        // out.
        FSize.recycleInstance(labelRotatedSize)
        FSize.recycleInstance(bounds)
    }

    override fun drawLabels(c: Canvas, pos: Float, anchor: MPPointF?) {
        // Updates the values set for the custom X axis text size and color to be used
        mAxisLabelPaint.apply {
            textSize = this@AxisLabelRenderer.textSize
            color = labelColor
        }

        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled
        // The array holds pairs, with x in even slots and the odd slots left for the transform.
        // Only even indices are read.
        val labelCount: Int = mXAxis.mEntryCount * 2
        // Array containing the positions of all labels on the X axis
        val sortedLabels = FloatArray(labelCount)

        var i = 0
        while (i < labelCount) {

            // Sets into an array of all x-coordinates to be rendered on the Chart
            if (centeringEnabled) {
                sortedLabels[i] = mXAxis.mCenteredEntries[i / 2]
            } else {
                sortedLabels[i] = mXAxis.mEntries[i / 2]
            }
            i += 2
        }
        // Converts the label values to pixel positions
        mTrans.pointValuesToPixel(sortedLabels)

        // Represents a value for last calculated label's ending x-coordinate.
        var previousLabelEdgeXCoordinate = -5f

        i = 0
        while (i < labelCount) {

            var labelXCoordinate = sortedLabels[i]

            // Labels whose x lies outside the viewport's horizontal content bounds are skipped.
            if (!mViewPortHandler.isInBoundsX(labelXCoordinate)) {
                i += 2
                continue
            }

            // Label text always comes from the uncentered entries, even when the position comes
            // from the centered ones.
            val label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis)

            if (mXAxis.isAvoidFirstLastClippingEnabled && i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {

                val width = Utils.calcTextWidth(mAxisLabelPaint, label)
                val halfChartWidth = mViewPortHandler.offsetRight()

                // Moves the last label left by half its width when it is wider than twice the
                // right offset and would end past the chart width.
                if (width > halfChartWidth * 2 && labelXCoordinate + width > mViewPortHandler.chartWidth)
                    labelXCoordinate -= width / 2
            }
            if (i == 0) {
                // The first label is shifted by its anchor.

                val bounds = Rect()
                mAxisLabelPaint.getTextBounds(label, 0, label.length, bounds)
                labelXCoordinate += anchor?.x
                    ?.times(bounds.width()) ?: 0f
            }
            val currentLabelCenterAlignedX = getLabelX(label, labelXCoordinate, mAxisLabelPaint, anchor ?: MPPointF())
            // Check if the current label's start coordinate has gone beyond the
            // previously calculated label's end coordinate.

            // We used an extra padding of 10 pixels to ensure that there is at least a minimum
            // padding between labels
            if (i == 0 || currentLabelCenterAlignedX > (previousLabelEdgeXCoordinate + 10f)) {

                // The edge moves forward before the width check, so a label dropped for ending
                // past the chart still blocks the labels after it.
                previousLabelEdgeXCoordinate = (currentLabelCenterAlignedX + measureTextWidth(mAxisLabelPaint, label))

                // A label whose end goes beyond the chart width is not drawn.
                if (mViewPortHandler.chartWidth < previousLabelEdgeXCoordinate) {
                    i += 2
                    continue
                }

                drawLabel(
                    c,
                    label,
                    labelXCoordinate,
                    pos,
                    anchor,
                    labelRotationAngleDegrees
                )
            }
            i += 2
        }
    }

    /**
     * Return the width of the label in pixels.
     */
    private fun measureTextWidth(paint: Paint, label: String): Int {
        val bounds = Rect()
        paint.getTextBounds(label, 0, label.length, bounds)
        return bounds.width()
    }

    override fun drawLabel(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        Utils.drawXAxisValue(
            c, formattedLabel, x, y + context.resources
                .getDimension(ResourceIdTable.xAxisLabelOffsetY), mAxisLabelPaint, anchor, angleDegrees
        )
    }

    /**
     * Calculates the start X coordinate of [text] drawn left aligned at [x], moved by the
     * text width times the X of [anchor] unless [anchor] is zero.
     */
    fun getLabelX(
        text: String,
        x: Float,
        paint: Paint,
        anchor: MPPointF
    ): Float {
        val xOffset: Float
        val bounds = Rect()

        paint.getTextBounds(text, 0, text.length, bounds)
        xOffset = 0f - bounds.left
        // This changes the paint's alignment to LEFT as a side effect, and later drawing with this
        // paint uses that alignment.
        paint.textAlign = Paint.Align.LEFT

        // When both anchor components are zero, no anchor shift is applied.
        return if (anchor.x == 0f && anchor.y == 0f) {
            xOffset + x
        } else {
            xOffset - bounds.width() * anchor.x + x
        }
    }
}
