/*
 * Draws one X-axis label per entry of _labels under a bar chart, each at the pixel centre of its
 * bar. drawLabels builds the pixel rect of the current and next bar with computeBarRect, then
 * ellipsizeLabel asks computeLabelSpacing how wide the label may be and cuts it to that width,
 * returning an empty label when minLabelLength is set and the cut leaves fewer characters.
 * computeSize fills the XAxis label dimensions the library uses for layout. Label measurements
 * read mAxisLabelPaint, so it is styled first in drawLabels.
 */
package app.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import app.chart2.styleAxisLabelPaint
import app.model.ThemeColors
import app.resources2.ResourceIdTable
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

/**
 * Renders X-axis labels for bar charts, handling label truncation and collision avoidance.
 *
 * Labels are positioned at the bar centers, truncated using [truncateLabel] and ellipsized using
 * [ellipsizeLabel] based on the space available between adjacent bars. Bar positions are
 * calculated with [computeJustifyOffsets] and [computeBarOffset].
 */
open class BarXAxisRenderer(
  private val chart: BarChart,
  private val context: Context,
  private val themeColors: ThemeColors,
  viewPortHandler: ViewPortHandler?,
  xAxis: XAxis?,
  trans: Transformer?,
  private val _labels: List<String>,
  private val minLabelLength: Int? = null
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

  /**
   * Scratch bounds overwritten by every measureLabelX call; its contents are only meaningful until
   * the next call.
   */
  private var textBounds = Rect()

  protected fun getLabels(): List<String> = _labels

  fun getLabelList(): List<String> = _labels

  open fun getLabelOffset(): Float {
    return 0f
  }

  /**
   * Returns half of the free space beside a bar as a whole percent of one x unit: bar width 0.5
   * gives 50 then 25, and 0.75 gives 25 then 12 because integer division drops the remainder.
   * Callers use the number directly as pixels.
   */
  open fun getLabelPadding(): Int {
    // half of the space beside the bars, in percent
    val spacePerGroup = (1 - chart.barData.barWidth) * 100f
    val percentPerSide = spacePerGroup.toInt() / 2
    return percentPerSide
  }

  /**
   * Keeps at most the first 9 characters. Only measurements use it; drawLabels passes the full
   * label to ellipsizeLabel.
   */
  fun truncateLabel(label: String): String {
    if (label.length > 9) {
      return label.substring(0, 9)
    }
    return label
  }

  /**
   * Maps an entry index to its bar's pixel rect, centred at x = index with half the bar width on
   * each side. Repositioning needs a DataSetCountProvider renderer, whose value becomes the
   * justify mode, and more than one entry: bar width 0.5, 3 entries and mode 3 give start -0.5 and
   * margin 0.25, so index 1 lands at -0.5 + 0.25 + 1 + 0.25 = 1.0, while mode 0 gives 0.75.
   * Callers use only centerX and width.
   */
  private fun computeBarRect(position: Float, top: Float, bottom: Float): RectF {
    val bd = chart.data
    val sets = bd.entryCount

    var pos = position
    val groupSpace = bd.barWidth / 2f
    val y = 1f - bd.barWidth
    val renderer = chart.renderer

    if (renderer is DataSetCountProvider) {
      val dataSetCount = (renderer as DataSetCountProvider).getDataSetCount()
      if (sets > 1) {
        val justifyPair = computeJustifyOffsets(
          justifyContent = dataSetCount,
          size = sets,
          barWidthHalf = groupSpace,
          offset = y
        )
        val poss = computeBarOffset(
          start = justifyPair.first,
          index = position.toInt(),
          barWidthHalf = groupSpace,
          spacer = justifyPair.second
        )
        pos = poss
      }
    }

    val trans = chart.getTransformer(chart.axisLeft.axisDependency)
    val rect = RectF(pos - groupSpace, top, pos + groupSpace, bottom)
    // transform rect based on y-axis
    trans.rectToPixelPhase(rect, chart.animator.phaseY)

    return rect
  }

  /**
   * Fresh paint copying only typeface and size from mAxisLabelPaint, so ellipsizing measures the
   * drawn font without touching the shared paint's alignment.
   */
  fun createLabelPaint(): TextPaint {
    val labelPaint = TextPaint()
    labelPaint.style = Paint.Style.FILL
    labelPaint.isAntiAlias = true
    labelPaint.textAlign = Paint.Align.LEFT
    labelPaint.isLinearText = true

    labelPaint.typeface = mAxisLabelPaint.typeface
    labelPaint.textSize = mAxisLabelPaint.textSize;
    return labelPaint;
  }

  /**
   * The result is never below the bar width. It is the distance between the measured left edges of
   * this and the next label minus getLabelPadding: with width 40 and padding 9, edges 100 and 160
   * give 51, while edges 100 and 130 give 21, so 40 is returned. The last label starts from the
   * width, so any positive padding also yields the width.
   */
  open fun computeLabelSpacing(
    labelIndex: Int,
    barRect: RectF,
    nextBarRect: RectF?,
    anchor: MPPointF?
  ): Float {
    val width = barRect.right - barRect.left
    val anchorPoint = anchor ?: MPPointF(0f, 0f)
    var availableSpace = width
    val processedLabel = truncateLabel(_labels[labelIndex])
    var currentLabelX = barRect.centerX()
    currentLabelX =
      measureLabelX(
        text = processedLabel,
        x = currentLabelX,
        paint = mAxisLabelPaint,
        anchor = anchorPoint,
        angleDegrees = mXAxis.labelRotationAngle
      )
    var labelSpacing = if (labelIndex < _labels.size - 1) {
      val nextProcessedLabel = truncateLabel(_labels[labelIndex + 1])
      if (nextBarRect != null) {
        var nextLabelX = nextBarRect.centerX()
        nextLabelX =
          measureLabelX(
            text = nextProcessedLabel,
            x = nextLabelX,
            paint = mAxisLabelPaint,
            anchor = anchorPoint,
            angleDegrees = mXAxis.labelRotationAngle
          )
        nextLabelX - currentLabelX
      } else {
        availableSpace
      }
    } else {
      availableSpace
    }
    labelSpacing -= getLabelPadding()
    // if spacing is too small, use the full width
    return if (labelSpacing < width) availableSpace else labelSpacing
  }

  /**
   * Ellipsizes the full label to the computed spacing. With minLabelLength 4, a 7-character label
   * shortened to 3 characters becomes empty, while a 3-character label is never blanked because it
   * is shorter than the minimum.
   */
  open fun ellipsizeLabel(
    index: Int,
    xLabel: String,
    barRect: RectF,
    nextBarRect: RectF?,
    anchor: MPPointF?
  ): String {
    val labelSpacing = computeLabelSpacing(index, barRect, nextBarRect, anchor)
    val labelPaint = createLabelPaint()
    val displayLabel = TextUtils.ellipsize(xLabel, labelPaint, labelSpacing, TextUtils.TruncateAt.END).toString()
    // labels cut below the minimum length are hidden completely
    val maxChars = minLabelLength
    if (maxChars != null) {
      val shouldFullyTruncate = xLabel.length >= maxChars && displayLabel.length < maxChars
      if (shouldFullyTruncate) {
        return ""
      }
    }
    return displayLabel
  }

  fun getThemeColors(): ThemeColors = themeColors

  fun getContext(): Context = context

  fun getChart(): BarChart = chart

  /**
   * Copies the axis typeface and size into mAxisLabelPaint before measuring, and reads every size
   * before recycling the pooled FSize instances. The rotated height also adds the dimension
   * ResourceIdTable.resIdLowerE.
   */
  override fun computeSize() {
    val longestText = mXAxis.longestLabel
    mAxisLabelPaint.typeface = mXAxis.typeface
    mAxisLabelPaint.textSize = mXAxis.textSize
    val longestLabel = Utils.calcTextSize(mAxisLabelPaint, longestText)
    val labelWidth = longestLabel.width
    val fontSize = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()
    val labelDimensions = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, fontSize, mXAxis.labelRotationAngle)
    mXAxis.mLabelWidth = labelWidth.roundToInt()
    mXAxis.mLabelHeight = fontSize.roundToInt()
    mXAxis.mLabelRotatedWidth = labelDimensions.width.roundToInt()
    mXAxis.mLabelRotatedHeight =
      (labelDimensions.height + context.resources.getDimension(ResourceIdTable.resIdLowerE)).roundToInt()
    FSize.recycleInstance(labelDimensions)
    FSize.recycleInstance(longestLabel)
  }

  /**
   * Returns the x where the text's left edge would fall. Unrotated, the anchor's x fraction of the
   * text width is shifted left: bounds left 2, width 50, x 100 and anchor x 0.5 give -2 - 25 + 100
   * = 73. Rotated labels are always centred. It also sets the passed paint's alignment to LEFT.
   */
  fun measureLabelX(
    text: String,
    x: Float,
    paint: Paint,
    anchor: MPPointF,
    angleDegrees: Float
  ): Float {
    paint.getTextBounds(text, 0, text.length, textBounds)

    var adjustedX = 0f - textBounds.left
    paint.textAlign = Paint.Align.LEFT

    // For rotated labels the text is centred on x, ignoring the anchor.
    if (angleDegrees == 0f) {
      if (anchor.x != 0f || anchor.y != 0f) {
        adjustedX -= textBounds.width() * anchor.x
      }
      adjustedX += x
    } else {
      adjustedX -= textBounds.width() * 0.5f
      adjustedX += x
    }
    return adjustedX
  }

  /**
   * Iterates the label list, not the axis entries. The label paint is styled before any bar rect
   * or spacing is measured, and each label is drawn at its bar's centre, moved down by
   * getLabelOffset.
   */
  override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
    styleAxisLabelPaint(context, themeColors, mAxisLabelPaint)

    val labelRotationAngle = mXAxis.labelRotationAngle

    for (i in _labels.indices) {
      val xLabel = if (i < _labels.size) _labels[i] else ""
      val currentBarRect = computeBarRect(position = i.toFloat(), top = pos, bottom = pos + mAxisLabelPaint.textSize)
      val nextBarRect = if (i < _labels.size - 1) computeBarRect(position = (i + 1).toFloat(), top = pos, bottom = pos + mAxisLabelPaint.textSize) else null
      val displayLabel = ellipsizeLabel(
        index = i,
        xLabel = xLabel,
        barRect = currentBarRect,
        nextBarRect = nextBarRect,
        anchor = anchor
      )

      drawLabel(
        c,
        displayLabel,
        currentBarRect.centerX(),
        pos + getLabelOffset(),
        anchor,
        labelRotationAngle
      )
    }
  }
}
