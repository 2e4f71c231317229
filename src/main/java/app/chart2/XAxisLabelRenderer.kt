package app.chart2

import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.components.XAxis
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import kotlin.math.roundToInt

/**
 * `XAxisLabelRenderer` is a custom X-axis label renderer for charts, extending its base functionality.
 *
 * This renderer handles the drawing of labels on the X-axis, adjusting their positions and ensuring
 * they are visible and non-overlapping on the chart. It also calculates specific dimensions and positions
 * for the labels based on the available space and the label font's dimensions.
 *
 * @param context The context used to access resources and properties.
 * @param viewPortHandler The handler responsible for managing the view's content and dimensions.
 * @param xAxis The X-axis configuration for the chart; can be null if no customization is provided.
 * @param trans A transformer for converting chart values into pixel coordinates.
 * @param textSize The text size for the X-axis labels.
 * @param labelColor The color of the label text, specified as an integer color value.
 */
open class XAxisLabelRenderer(
    private val context: Context,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    textSize: Float,
    labelColor: Int
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * The x-coordinate of the first label.
     */
    private var firstLabelX: Float? = null

    /**
     * The x-coordinate of the last label's end position.
     * Used to prevent overlapping labels by tracking the right-most boundary of the previous label.
     */
    private var lastLabelEnd = 0f

    init {
        mAxisLabelPaint.textSize = textSize
        mAxisLabelPaint.style = Paint.Style.FILL
        mAxisLabelPaint.color = labelColor
        mAxisLabelPaint.textAlign = Paint.Align.CENTER
        xAxis?.setTextColor(labelColor)
    }

    /**
     * Computes axis label dimensions based on font metrics and the current X-axis configuration.
     *
     * This method calculates and stores the label's width, height, rotated width and rotated height
     * for later use.
     */
    override fun computeSize() {
        // The widest label decides the reserved size, so the paint is set to the axis typeface and
        // size before measuring.
        val longest = mXAxis.longestLabel
        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize
        val labelSize = Utils.calcTextSize(mAxisLabelPaint, longest)
        val labelWidth = labelSize.width
        // The height of "Q" is used as one height for all labels, because its descender gives the
        // full text height.
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()
        val labelRotateSize = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, labelHeight, mXAxis.labelRotationAngle)
        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = labelRotateSize.width.roundToInt()
        // The rotated height gets an extra label_text_font_size so the axis keeps room under the
        // labels.
        mXAxis.mLabelRotatedHeight = (labelRotateSize.height + context.resources.getDimension(app.resources2.R.dimen.label_text_font_size)).roundToInt()
        // Both size objects are returned to their pool only after their fields are read; reading
        // them later is unsafe.
        FSize.recycleInstance(labelRotateSize)
        FSize.recycleInstance(labelSize)
    }

    /**
     * Draws an X-axis label on the canvas.
     *
     * Labels that would overlap the previously drawn label are skipped. The first label is shifted
     * to the right, and labels hanging over the left or right edge of the viewport are moved back
     * inside before being drawn.
     *
     * @param c The canvas where the labels will be drawn.
     * @param formattedLabel The label text to be rendered.
     * @param x The initial x-coordinate where the label will be placed. This may be adjusted if
     *          overlapping occurs or alignment constraints are met.
     * @param y The y-coordinate where the label will be vertically anchored.
     * @param anchor The point on the label that will be used for alignment.
     * @param angleDegrees The angle of rotation for the label text, in degrees.
     */
    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        // With three or fewer entries every label is kept; with more, a label starting within 50
        // px of the previous label's end is dropped.
        val threshold = if (mXAxis.mEntries.size <= 3) 0f else 50.0f
        if (firstLabelX == null) {
            firstLabelX = x
        }
        // Drawing the first label again means a new pass has started, so the end left over from
        // the previous frame is cleared.
        if (firstLabelX == x) lastLabelEnd = 0f
        val isFirst = firstLabelX == x

        val margin = 10.0f
        //general label overlapping cleanup
        if (mViewPortHandler.isFullyZoomedOut && formattedLabel != null
            && lastLabelEnd != 0f
            && lastLabelEnd + margin >= x
        ) {
            // Labels that come within 10 px of the previous label's end are skipped, and
            // lastLabelEnd stays at the label that was drawn.
            return
        }

        //last label is arbitrarily close to previous label
        if (lastLabelEnd != 0f && lastLabelEnd + threshold > x) {
            // Unlike the skip above, this moves lastLabelEnd to the skipped label's x, so the next
            // gap is measured from this label and not from the last one drawn.
            lastLabelEnd = x
            return
        }

        // lastLabelEnd is only set by a label that is going to be drawn; a null label leaves it
        // unchanged and counts as zero width.
        val labelLength = if (formattedLabel != null) {
            val l = Utils.calcTextWidth(mAxisLabelPaint, formattedLabel)
            lastLabelEnd = x + l
            l
        } else 0

        //shift first and last labels
        //let bars print into borders
        val padding = 36f
        // Only the first label is pushed right, by 36 px, so bars drawn at the left border do not
        // cover it.
        var adjustedX = if (isFirst.not()) x else x + padding
        //first label hangs over the edge
        if (adjustedX - labelLength / 2 < 0) {
            // Since text is centred, half the width sits left of adjustedX; e.g. adjustedX 10 and
            // width 40 gives -10, so it moves by 10 + 36 to 56.
            adjustedX += -(adjustedX - labelLength / 2) + padding
        }
        //last label hangs over the edge
        if (mViewPortHandler.chartWidth < x + labelLength) {
            // Steps left 5 px at a time until the right edge fits; a label wider than the content
            // right edge keeps moving left past zero.
            while (adjustedX + labelLength > mViewPortHandler.chartWidth) {
                adjustedX -= 5f
            }
        }
        super.drawLabel(c, formattedLabel, adjustedX, y, anchor, angleDegrees)
    }
}
