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

    override fun e() {
        // Get the maximum length String possible for the annotation
        val longest = h_3.y()

        // Setting values according to custom typeface/text size (if any)
        e.also {
            it.typeface = h_3.c()
            it.textSize = h_3.b()
        }
        val bounds = Utils.calcTextSize(e, longest)
        val labelWidth = bounds.c
        val labelHeight = Utils.calcTextHeight(e, "Q")
        val labelRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
            labelWidth,
            labelHeight,
            h_3.Y()
        )
        // The width and height come from the longest label at the axis typeface and size. The
        // extra height resource is added only to the rotated height.
        h_3.J = labelWidth.roundToInt()
        h_3.K = labelHeight.roundToInt()
        h_3.L = labelRotatedSize.c.roundToInt()
        h_3.M = (
            labelRotatedSize.d + context.resources
                .getDimension(ResourceIdTable.xAxisLabelExtraHeight)
        ).roundToInt()
        // The measured sizes are handed back to the library's pools once their values are copied
        // out.
        FSize.recycleInstance(labelRotatedSize)
        FSize.recycleInstance(bounds)
    }

    override fun h(c: Canvas, pos: Float, anchor: MPPointF?) {
        // Updates the values set for the custom X axis text size and color to be used
        e.apply {
            textSize = this@AxisLabelRenderer.textSize
            color = labelColor
        }

        val labelRotationAngleDegrees = h_3.Y()
        val centeringEnabled = h_3.A()
        // The array holds pairs, with x in even slots and the odd slots left for the transform.
        // Only even indices are read.
        val labelCount: Int = h_3.n * 2
        // Array containing the positions of all labels on the X axis
        val sortedLabels = FloatArray(labelCount)

        var i = 0
        while (i < labelCount) {

            // Sets into an array of all x-coordinates to be rendered on the Chart
            if (centeringEnabled) {
                sortedLabels[i] = h_3.m[i / 2]
            } else {
                sortedLabels[i] = h_3.l[i / 2]
            }
            i += 2
        }
        // Converts the label values to pixel positions
        c_4.k(sortedLabels)

        // Represents a value for last calculated label's ending x-coordinate.
        var previousLabelEdgeXCoordinate = -5f

        i = 0
        while (i < labelCount) {

            var labelXCoordinate = sortedLabels[i]

            // Labels whose x lies outside the viewport's horizontal content bounds are skipped.
            if (!a_7.F(labelXCoordinate)) {
                i += 2
                continue
            }

            // Label text always comes from the uncentered entries, even when the position comes
            // from the centered ones.
            val label = h_3.getValueFormatter().getAxisLabel(h_3.l[i / 2], h_3)

            if (h_3.a0() && i / 2 == h_3.n - 1 && h_3.n > 1) {

                val width = Utils.calcTextWidth(e, label)
                val halfChartWidth = a_7.K()

                // Moves the last label left by half its width when it is wider than twice the
                // right offset and would end past the chart width.
                if (width > halfChartWidth * 2 && labelXCoordinate + width > a_7.n())
                    labelXCoordinate -= width / 2
            }
            if (i == 0) {
                // The first label is shifted by its anchor.

                val bounds = Rect()
                e.getTextBounds(label, 0, label.length, bounds)
                labelXCoordinate += anchor?.c
                    ?.times(bounds.width()) ?: 0f
            }
            val currentLabelCenterAlignedX = getLabelX(label, labelXCoordinate, e, anchor ?: MPPointF())
            // Check if the current label's start coordinate has gone beyond the
            // previously calculated label's end coordinate.

            // We used an extra padding of 10 pixels to ensure that there is at least a minimum
            // padding between labels
            if (i == 0 || currentLabelCenterAlignedX > (previousLabelEdgeXCoordinate + 10f)) {

                // The edge moves forward before the width check, so a label dropped for ending
                // past the chart still blocks the labels after it.
                previousLabelEdgeXCoordinate = (currentLabelCenterAlignedX + measureTextWidth(e, label))

                // A label whose end goes beyond the chart width is not drawn.
                if (a_7.n() < previousLabelEdgeXCoordinate) {
                    i += 2
                    continue
                }

                g(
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

    override fun g(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        Utils.drawXAxisValue(
            c, formattedLabel, x, y + context.resources
                .getDimension(ResourceIdTable.xAxisLabelOffsetY), e, anchor, angleDegrees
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
        return if (anchor.c == 0f && anchor.d == 0f) {
            xOffset + x
        } else {
            xOffset - bounds.width() * anchor.c + x
        }
    }
}
