/*
 * Draws a y-axis title turned by -90 degrees along the left side of a chart, extending
 * app.chart2.YAxisTitleRenderer. At construction, a non-blank title widens the chart's extra left
 * offset by the title height plus a spacing resource, so the title has room. drawTitle shortens
 * the title to fit, centres it vertically and draws it through the rotated-text helper.
 */
package app.chart.render

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.chart2.ChartFormatter
import app.resources2.ResourceIdTable
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import app.ui.util.ViewUtils.pxToDp

class YAxisTitleRenderer(
    chart: Chart<*>,
    viewPortHandler: ViewPortHandler?,
    yAxis: YAxis?,
    trans: Transformer?,
    titleTextSize: Float,
    textSize: Float,
    axisTitle: String,
    labelColor: Int,
    cornerRadius: Float,
    backgroundColor: Int,
    chartBaseOffset: Float,
) : app.chart2.YAxisTitleRenderer(viewPortHandler, yAxis, trans, titleTextSize, textSize, axisTitle, labelColor, cornerRadius, backgroundColor) {

    init {
        if (!axisTitle.isBlank()) {

            // The base offset plus title height and spacing, all in pixels, is converted with
            // pxToDp before it is stored as the chart's extra left offset.
            val offset = titlePaint.getTextHeight(axisTitle) + chart.resources.getDimension(ResourceIdTable.axisTitleSpacing)

            chart.extraLeftOffset = pxToDp(chartBaseOffset + offset, chart.context.resources).toFloat()
        }
    }

    override fun Canvas.drawRotatedText(text: String, x: Float, y: Float, offset: Float, angle: Float, paint: Paint) {
        save()
        rotate(angle)
        val matrix = Matrix()
        matrix.setRotate(-angle)
        val mapPoints = floatArrayOf(x, y)
        // The point is mapped through the opposite rotation, so at -90 degrees it becomes (-y, x).
        // The text therefore starts at screen height y and runs upward, with its baseline one text
        // height from the left edge.
        matrix.mapPoints(mapPoints)
        drawText(text, mapPoints[0], paint.getTextHeight(text).toFloat(), paint)
        restore()
    }

    // Draws the title vertically, shortened to fit 70% of the canvas height
    override fun drawTitle(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        if (!title.isBlank() && c != null) {
            // The title may use at most 70% of the canvas height. It is stored back, so later
            // draws start from the shortened text.
            val setHeight = ChartFormatter.ellipsizeText(titlePaint, c.height * 0.7f, title)
            if (setHeight != title) {
                title = setHeight
            }
            val boxLeft = fixedPosition + mYAxis.xOffset - titleBoxWidth / 2f
            // Starting the upward text half its width below the middle centres it. On a 1000-pixel
            // canvas a 200-pixel title starts at 600 and ends at 400.
            val pixelValue = c.height / 2f + titlePaint.getTextWidth(title) / 2f
            c.drawRotatedText(setHeight, boxLeft - titleMarginLeft, pixelValue, offset, -90f, titlePaint)
        }
    }
}
