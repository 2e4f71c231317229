/*
 * Draws a Y axis whose value labels sit on background boxes and whose title runs vertically beside
 * the axis. The constructor sets up a background paint from backgroundColor at alpha 80 with a
 * CornerPathEffect, centres and colours the label paint, and keeps a separate title paint.
 * drawYLabels draws the boxes first, then the library's labels on top, then the title, which is
 * ellipsized afresh from axisTitle to 70% of the canvas height on every draw.
 */
package app.chart.bar

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import app.chart2.ChartFormatter
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.sdk.utils.ViewUtils

class RotatedAxisTitleRenderer(
  viewPortHandler: ViewPortHandler?,
  yAxis: YAxis?,
  trans: Transformer?,
  titleTextSize:Float,
  textSize : Float,
  axisTitle : String,
  labelColor: Int,
  cornerRadius: Float,
  backgroundColor: Int,
  private val titleMarginLeft: Float,
  ) : YAxisRenderer(viewPortHandler, yAxis, trans) {
    /**
     * Copied from mAxisLabelPaint before init runs, so the title keeps the library's original
     * alignment; only its size and colour are set afterwards.
     */
    private val titlePaint: TextPaint = TextPaint(mAxisLabelPaint)
    private var backgroundPaint: Paint = Paint()
    private var axisTitle: String = axisTitle
    private var drawBackground: Boolean = true
    private var backgroundAlpha: Int = 80

      init {
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = ColorUtils.setAlphaComponent(backgroundColor, backgroundAlpha)
        backgroundPaint.pathEffect = CornerPathEffect(cornerRadius)

        mAxisLabelPaint.textSize = textSize
        titlePaint.textSize = titleTextSize
        mAxisLabelPaint.style = Paint.Style.FILL
        mAxisLabelPaint.color = labelColor
        mAxisLabelPaint.textAlign = Paint.Align.CENTER
        titlePaint.color = labelColor

        yAxis?.setTextColor(labelColor)
    }

  private val titlePadding: Float = 10f
  /**
   * drawTitle subtracts half of this from the title's x.
   */
  private val labelOffset: Float = ViewUtils.dp(-10)

  /**
   * Alpha 0 makes the boxes transparent; any other value turns the box colour to white at alpha
   * 80, not the constructor colour. The passed alpha goes to the label and title paints.
   */
  fun setBackgroundAlpha(alpha: Int) {
    backgroundPaint.color = if(alpha==0) Color.TRANSPARENT else ColorUtils.setAlphaComponent(Color.WHITE, backgroundAlpha)
    mAxisLabelPaint.alpha = alpha
    titlePaint.alpha = alpha
  }


  /**
   * Rotates the canvas, then maps (x, y) through the opposite rotation so the text start lands on
   * the screen point (x, y): at -90 degrees the point becomes (-y, x). The text is drawn 10 units
   * lower in the rotated frame, and restore undoes the rotation for later drawing.
   */
  private fun drawRotatedText(
    canvas: Canvas, text: String,
    x: Float, y: Float,
    borderWidth: Float,
    rotationAngle: Float,
    textPaint: Paint
  ) {
    canvas.save()
    canvas.rotate(rotationAngle)

    val matrix = Matrix()
    matrix.setRotate(-rotationAngle)
    val coords = floatArrayOf(x, y)
    matrix.mapPoints(coords)
    val rotatedX = coords[0]
    val rotatedY = coords[1]

    val textWidth = measureTextWidth(textPaint, text)
    val textHeight = measureTextHeight(textPaint, text)

    val bounds = RectF(
      rotatedX - textHeight,
      rotatedY + textHeight,
      rotatedX + textWidth + titlePadding,
      rotatedY - textHeight
    )

    val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    bgPaint.style = Paint.Style.FILL
    bgPaint.color = ColorUtils.setAlphaComponent(Color.TRANSPARENT, 1)

    if(drawBackground) {
      canvas.drawRoundRect(bounds, 0f, 0f, bgPaint)
    }

    canvas.drawText(text, rotatedX, rotatedY + 10, textPaint)
    canvas.restore()
  }

  private fun measureTextWidth(paint: Paint, text: String): Int {
    val bounds = Rect()
    paint.getTextBounds(text, 0, text.length, bounds)
    return bounds.width()
  }

  private fun measureTextHeight(paint: Paint, text: String): Int {
    val bounds = Rect()
    paint.getTextBounds(text, 0, text.length, bounds)
    return bounds.height()
  }

  override fun drawYLabels(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
    if(drawBackground) {
      drawLabelBackgrounds(c, fixedPosition, positions, offset)
    }
    super.drawYLabels(c, fixedPosition, positions, offset)
    drawTitle(c, fixedPosition, positions, offset)
  }

  /**
   * positions holds interleaved x, y pairs, so entry i's y is at i*2+1. Each box spans
   * fixedPosition plus or minus (text width + offset + 5): width 30, offset 4 and fixedPosition
   * 100 give 61 to 139. Text is measured with backgroundPaint, whose text size this class never
   * sets, and a null formatted label throws.
   */
  private fun drawLabelBackgrounds(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
    var from = if (mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1
    var to = if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else mYAxis.mEntryCount - 1

    for (i in from until to) {
      val text: String? = mYAxis.getFormattedLabel(i)
      val textWidth = measureTextWidth(backgroundPaint, text!!)
      val textHeight = measureTextHeight(backgroundPaint, text)
      val rectPadding = titlePadding
      val left: Float = fixedPosition - textWidth - offset - rectPadding / 2
      val top: Float = positions[i * 2 + 1] - textHeight - offset - rectPadding / 2 / 2f
      val right: Float = fixedPosition + textWidth + offset + rectPadding / 2
      val bottom: Float = positions[i * 2 + 1] + textHeight + rectPadding / 2 / 2f
      val bounds = RectF(left, top, right, bottom)
      c?.drawRoundRect(bounds, 0f, 0f, backgroundPaint)
    }
  }

  /**
   * A blank title draws nothing. The y is the start of the rotated text, which runs upward: canvas
   * height 1000 and title width 200 give 100 + 500 = 600, so the title spans 600 to 400, centred.
   * When ellipsized, the sum is scaled by 0.7, moving it up.
   */
  private fun drawTitle(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
    if(axisTitle.isBlank())  return
    c?.let {
      var rotateFactor = 0.7F
      // Title longer than 70% of canvas height is truncated; the full title is kept, so each
      // frame truncates it again from the original text.
      val maxWidth = it.height*.70f  // limit the title to 70% of the canvas height
      val shortenedTitle = ChartFormatter.ellipsizeText(titlePaint,maxWidth,axisTitle)
      if(shortenedTitle == axisTitle) {
        rotateFactor = 1F
      }
      val xPosition = fixedPosition + mYAxis.getXOffset() -labelOffset/2
      val yPosition = (measureTextWidth(titlePaint, shortenedTitle) / 2f + (it.height / 2f))*rotateFactor

      drawRotatedText(it,
        text = shortenedTitle,
        x = xPosition - titleMarginLeft,
        y = yPosition,
        offset,
        -90f,
        titlePaint
      )
    }
  }
}
