package app.chart2

import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.components.YAxis
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import com.zennetec.sdk.utils.ViewUtils
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer

/**
 * Constructor for a renderer responsible for drawing the title of the Y-axis.
 * Extends the base functionality of `t_2` and provides additional customization
 * features like title, colors, and text styles.
 *
 * @param viewPortHandler The chart's viewport handler used for coordinate transformations.
 * @param yAxis The Y-axis object that this renderer is associated with.
 * @param trans The transformer responsible for converting values to pixel positions.
 * @param titleTextSize The size of the Y-axis title text.
 * @param textSize The size of the labels displayed on the Y-axis.
 * @param axisTitle The title displayed next to the Y-axis.
 * @param labelColor The color of the axis labels and title text.
 * @param cornerRadius The radius for rounding the corners of the background for labels and title.
 * @param backgroundColor The color of the background for labels and title.
 * @param titleMarginLeft The margin offset to adjust the title position towards the left.
 */
open class YAxisTitleRenderer(
    viewPortHandler: ViewPortHandler?,
    yAxis: YAxis?,
    trans: Transformer?,
    titleTextSize: Float,
    textSize: Float,
    axisTitle: String,
    labelColor: Int,
    cornerRadius: Float,
    private val backgroundColor: Int,
    val titleMarginLeft: Float = 0f
) : YAxisRenderer(viewPortHandler, yAxis, trans) {
    /**
     * The title to be displayed along the Y-axis.
     */
    protected var title = axisTitle

    /**
     * The shortened title stored in title after it was cut to fit, so later frames keep the same scale.
     */
    private var cutTitle: String? = null

    /**
     * The TextPaint object to render the Y-axis title with specific styles like color and size.
     */
    protected val titlePaint = TextPaint(mAxisLabelPaint)

    /**
     * The padding applied between the Y-axis label or title text and the edge of the background element.
     * This ensures proper spacing around the text to improve readability and layout accuracy.
     */
    private val titlePadding = 35f

    /**
     * The width reserved for the Y-axis title box.
     */
    protected val titleBoxWidth = ViewUtils.dp(20)

    /**
     * Paint object used for rendering the background of the labels.
     */
    private var backgroundPaint = Paint()

    /**
     * The paint object used for rendering the text labels on the Y-axis.
     */
    private val labelPaint = mAxisLabelPaint

    /**
     * The alpha value applied to the background color of the labels.
     */
    private var backgroundAlpha = 150

    /**
     * Indicates whether the background should be displayed along with axis labels or titles.
     */
    var showBackground = true

    /**
     * Whether the title is drawn next to the labels; when false only the labels (and their
     * backgrounds) are drawn.
     */
    private var drawAxisTitle = true

    fun setDrawAxisTitle(enabled: Boolean) {
        drawAxisTitle = enabled
    }

    init {
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        // The background is always drawn at alpha 150 whatever the alpha of backgroundColor.
        backgroundPaint.color = ColorUtils.setAlphaComponent(backgroundColor, backgroundAlpha)
        backgroundPaint.pathEffect = CornerPathEffect(cornerRadius)
        labelPaint.textSize = textSize
        titlePaint.textSize = titleTextSize
        labelPaint.style = Paint.Style.FILL
        labelPaint.color = labelColor
        labelPaint.textAlign = Paint.Align.CENTER
        titlePaint.color = labelColor
    }

    /**
     * Draws background rectangles for each Y-axis label onto the specified canvas.
     *
     * @param c The canvas on which the label backgrounds will be drawn.
     * @param fixedPosition The horizontal position from which the label backgrounds will be aligned.
     * @param positions A float array of positions for the labels along the Y-axis.
     * @param offset A float value to adjust the offset for the background rectangles.
     */
    private fun drawLabelBackgrounds(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        // The first and last labels are left out unless the axis is set to draw them, matching the
        // labels the base renderer draws.
        val from = if (mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1
        val to = if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else mYAxis.mEntryCount - 1

        // draw the label backgrounds
        for (i in from until to) {
            // The index stays below mYAxis.mEntryCount, so getFormattedLabel(i) is expected to return text for each index.
            val text = mYAxis.getFormattedLabel(i)!!
            val width = labelPaint.getTextWidth(text)
            val height = labelPaint.getTextHeight(text)
            val horizontalOffset = titlePadding / 2f
            // positions holds x,y pairs, so the y of label i is at i * 2 + 1; the box covers width
            // and height on both sides of the label anchor.
            val rect = RectF(
                fixedPosition - width - offset - horizontalOffset,
                positions[i * 2 + 1] - height - offset - (horizontalOffset / 2f),
                fixedPosition + width + offset + horizontalOffset,
                positions[i * 2 + 1] + height + (horizontalOffset / 2f)
            )
            // Corner radius is 0 because the rounding comes from the CornerPathEffect set on
            // backgroundPaint.
            c?.drawRoundRect(rect, 0f, 0f, backgroundPaint)
        }
    }

    /**
     * Renders the Y-axis labels on the provided canvas, applying various text and background
     * styles based on configuration. Overrides the base implementation to include custom
     * rendering with background and title drawing if enabled.
     *
     * @param c the Canvas on which the labels are drawn
     * @param fixedPosition the fixed position from which the labels are offset
     * @param positions the array containing the calculated positions for each label
     * @param offset the offset applied to adjust the position of the labels
     */
    override fun drawYLabels(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {

        if (showBackground) drawLabelBackgrounds(c, fixedPosition, positions, offset)
        // Draw the actual labels
        super.drawYLabels(c, fixedPosition, positions, offset)

        //draw the title
        if (drawAxisTitle) drawTitle(c, fixedPosition, positions, offset)
    }

    /**
     * Extension function for `Canvas` that draws a text string at a specified position and rotation.
     * It also draws a background rounded rectangle behind the text if the `showBackground` flag is enabled.
     *
     * @param text The text to be displayed.
     * @param x The x-coordinate of the starting point for drawing the text.
     * @param y The y-coordinate of the starting point for drawing the text.
     * @param offset Not used by this implementation.
     * @param angle The rotation angle of the text, specified in degrees.
     * @param paint The `Paint` object defining the text style (color, size, etc.).
     */
    protected open fun Canvas.drawRotatedText(
        text: String,
        x: Float,
        y: Float,
        offset: Float,
        angle: Float,
        paint: Paint
    ) {
        // The canvas turns by angle while the anchor turns by -angle, so the text ends up at the
        // requested point on screen.
        save()
        rotate(angle)
        val matrix = Matrix()
        matrix.setRotate(-angle)
        val points = floatArrayOf(x, y)
        matrix.mapPoints(points)
        val xRotated = points[0]
        val yRotated = points[1]
        val textWidth = paint.getTextWidth(text)
        val textHeight = paint.getTextHeight(text)
        val textOffset = textHeight.toFloat()

        // top is below bottom here; drawRoundRect still fills it, and the right edge gets
        // titlePadding extra.
        val backgroundRect = RectF(
            xRotated - textOffset,
            yRotated + textOffset,
            (xRotated + textWidth) + titlePadding,
            (yRotated - textOffset)
        )
        if (showBackground) drawRoundRect(backgroundRect, 0f, 0f, backgroundPaint)
        val rotatedText: String = text
        // The 10 px drop places the text baseline inside the box.
        drawText(rotatedText, xRotated, yRotated + 10f, paint)
        restore()
    }

    /**
     * Draws the title text for the Y-axis on the canvas. If the title is blank or
     * the canvas is null, this method does nothing. If the title is too long to fit
     * within 70% of the canvas height, it is truncated.
     *
     * @param c The `Canvas` object on which the title is drawn. If null, the method
     *          does nothing.
     * @param fixedPosition The x-coordinate of the starting point for drawing the title.
     * @param positions An array of float values representing
     *                            vertical positions for spacing or alignment purposes.
     * @param offset An additional offset value used for positioning the title.
     */
    protected open fun drawTitle(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        val paint = titlePaint
        val longest = title
        val rotationAngle = -90f
        // A blank title draws nothing, background included.
        if (longest.isBlank()) return
        if (c != null) {
            //if title is longer than the height get the text cut to be smaller
            var shorten = 1f
            // The title may take up to 70% of the canvas height, because once turned by -90
            // degrees its width runs vertically.
            val newTitle = ChartFormatter.ellipsizeText(paint, c.height * 0.7f, longest)
            if (newTitle != longest || longest == cutTitle) {
                // The cut title is kept in title, so later frames measure the shorter text.
                this.title = newTitle
                cutTitle = newTitle
                shorten = 0.7f
            }
            val xPositionTitle = fixedPosition + mYAxis.xOffset
            val posTitle = xPositionTitle - titleBoxWidth / 2f
            // Once turned, this value sets the vertical centre of the title around half the canvas
            // height; a cut title is scaled by 0.7.
            val offsetTitle = (paint.getTextWidth(title) / 2f
                    + c.height / 2f)
            with(c) {
                drawRotatedText(
                    newTitle,
                    posTitle - titleMarginLeft,
                    offsetTitle * shorten,
                    offset,
                    rotationAngle,
                    paint
                )
            }
        }
    }

    /**
     * Extension function for `Paint` to calculate the width of the provided text.
     *
     * @param text The text whose width needs to be measured.
     * @return The width of the text in pixels.
     */
    protected fun Paint.getTextWidth(text: String): Int {
        val bounds = Rect()
        getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    /**
     * Extension function for `Paint` to calculate the height of the provided text.
     *
     * @param text The text whose height needs to be measured.
     * @return The height of the text in pixels.
     */
    protected fun Paint.getTextHeight(text: String): Int {
        val bounds = Rect()
        getTextBounds(text, 0, text.length, bounds)
        return bounds.height()
    }

    /**
     * Applies the specified alpha value to the background, label, and title paints
     * to adjust their opacity or transparency level.
     *
     * @param alpha The alpha value to be applied, ranging between 0 (completely transparent)
     * and 255 (completely opaque).
     */
    fun applyAlpha(alpha: Int) {
        // Alpha 0 hides the background fully; any other alpha gives the fixed backgroundAlpha, so
        // the background is not faded step by step.
        backgroundPaint.color = if (alpha == 0) Color.TRANSPARENT
        else
            ColorUtils.setAlphaComponent(backgroundColor, backgroundAlpha)
        labelPaint.alpha = alpha
        titlePaint.alpha = alpha
    }
}
