/*
 * Draws bar charts in which every bar except those at the first highlighted x value is dimmed, and
 * marks a selection with a vertical line and optionally a filled rectangle. drawData rebuilds one
 * StackedBarBuffer per data set through initBuffers before the base renderer draws each set, so
 * buffer sizes follow the current data. drawDataSet repositions bars with applyBarOffsets, fills
 * its buffer, converts it to pixels and paints shadows, fills, gradients and borders. findXValueAt
 * maps a bar index back to an x value by walking each entry's attached list, which decides which
 * bars stay at full opacity.
 */
package app.chart.render

import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.animation.ChartAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import app.chart.ChartColumnConfig as EntryInfo
import app.chart.bar.applyBarOffsets
import app.chart.bar.DataSetCountProvider
import app.chart.bar.StackedBarBuffer
import app.chart2.ChartFormatter
import kotlin.math.ceil
import com.github.mikephil.charting.utils.ViewPortHandler

class HighlightBarChartRenderer(
    private val context: Context,
    private val chart: BarDataProvider,
    private val animator: ChartAnimator,
    private val viewPortHandler: ViewPortHandler,
    private val drawHighlightLine: Boolean = true,
    private val highlightSelectedBar: Boolean = false,
    private var justifyContent: Int = 4
) : BarChartRenderer(chart, animator, viewPortHandler), DataSetCountProvider {
    /**
     * Reused for every shadow bar, so no rectangle is allocated per bar.
     */
    private val barRect = RectF()

    /**
     * Returns the justify-content value that is passed to [app.chart.bar.BarOffsetCalculator].
     */
    override fun getDataSetCount(): Int = justifyContent

    override fun drawData(canvas: Canvas?) {
        // Rebuilds the buffers on every frame so that their count and sizes match data sets that
        // were added or resized since the last draw.
        initBuffers()
        super.drawData(canvas)
    }

    /**
     * Draws the highlight of the selected bars and, optionally, a vertical line above them.
     */
    override fun drawHighlighted(canvas: Canvas, indices: Array<Highlight>) {
        val barData = mChart.barData

        for (high in indices) {
            val set = barData.getDataSetByIndex(high.getDataSetIndex()) ?: continue

            if (!set.isHighlightEnabled) continue

            val e = set.getEntryForXValue(high.getX(), high.getY())

            if (!isInBoundsX(e, set)) continue

            val component2 = mChart.getTransformer(set.axisDependency)

            // A highlight counts as stacked only when it names a stack segment and the entry
            // really has stacked values, otherwise the plain value is used.
            val isStacked = high.getStackIndex() >= 0 && e.isStacked()

            val y1: Float
            val y2: Float

            if (isStacked) {
                // With full-bar highlight enabled, the span runs from the positive sum down to the
                // negated negative sum, covering every segment.
                if (mChart.isHighlightFullBarEnabled) {
                    y1 = e.positiveSum
                    y2 = -e.getNegativeSum()
                } else {
                    val range = e.getRanges()[ChartFormatter.getStackIndex(e, high)]

                    y1 = range.from
                    y2 = range.to
                }
            } else {
                y1 = e.getY()
                y2 = 0f
            }

            val barWidthHalf = barData.barWidth / 2f

            // Fills mBarRect with the pixel rectangle of the highlighted span, which the
            // background, the marker position and the line below all use.
            prepareBarHighlight(e.getX(), y1, y2, barWidthHalf, component2)

            setHighlightDrawPos(high, mBarRect)

            // For stacked bars the line starts at the top of the last stack range rather than at
            // the highlighted segment.
            val topY = if (isStacked) {
                computeBarTop(e, e.getRanges().last(), component2, barWidthHalf, y2)
            } else {
                mBarRect.top
            }

            if (highlightSelectedBar) {
                // To have a background highlight for selected bar
                canvas.drawRect(mBarRect, mHighlightPaint)
            }

            if (drawHighlightLine) {
                // Draw a vertical line using the same color as the bar
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 2f
                paint.color = set.highLightColor

                // The line runs from the bar top up to y = 0, the top edge of the canvas.
                canvas.drawLine(
                    mBarRect.centerX(),
                    topY,
                    mBarRect.centerX(),
                    0f,
                    paint
                )
            }
        }
    }

    /**
     * Builds a value-space rectangle from the last range's end down to y2, converts it to pixels
     * scaled by the animation's phaseY, and returns its top.
     */
    private fun computeBarTop(
        e: BarEntry,
        lastRang: Range,
        component2: Transformer,
        barWidthHalf: Float,
        y2: Float
    ): Float {
        val pos = RectF(
            e.getX() - barWidthHalf,
            lastRang.to,
            e.getX() + lastRang.to,
            y2
        )

        component2.rectToPixelPhase(pos, mAnimator.phaseY)

        return pos.top
    }

    /**
     * Creates one bar buffer per data set, sized for stacked entries.
     */
    override fun initBuffers() {
        val barData = mChart.barData

        // The array holds one slot per data set, indexed the same way as getDataSetByIndex.
        mBarBuffers = arrayOfNulls<BarBuffer>(barData.dataSetCount)
            .also { mBarBuffers = it } as Array<BarBuffer>

        for (i in mBarBuffers.indices) {
            val set = barData.getDataSetByIndex(i) as IBarDataSet

            // Each bar needs four floats, times stackSize for stacked sets; a stacked set with
            // stackSize 3 and 10 entries gets 4 * 3 * 10 = 120 floats.
            mBarBuffers[i] = StackedBarBuffer(
                4 * (if (set.isStacked) set.stackSize else 1) * set.entryCount,
                barData.dataSetCount,
                set.isStacked
            )
        }
    }

    override fun drawDataSet(canvas: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)

        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)

        val drawBorder = dataSet.barBorderWidth > 0f

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        // Sets with one entry skip the offsets and change the shared bar width to 0.33, which
        // later data sets and drawHighlighted then read.
        if (dataSet.entryCount > 1) {
            applyBarOffsets(dataSet, justifyContent, mChart)
        } else {
            mChart.barData.barWidth = 0.33f
        }

        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor

            val barWidthHalf = mChart.barData.barWidth / 2f

            // Shadows grow with the X animation; 5 entries at phaseX 0.5 give ceil(2.5) = 3
            // shadows, capped at the entry count.
            val count = ceil(dataSet.entryCount.toDouble() * phaseX).toInt().coerceAtMost(dataSet.entryCount)

            for (j in 0 until count) {
                val e = dataSet.getEntryForIndex(j)

                val x = e.getX()

                barRect.left = x - barWidthHalf
                barRect.right = x + barWidthHalf

                trans.rectValueToPixel(barRect)

                // Bars entirely left of the content area are skipped, and the loop stops at the
                // first bar starting past the right edge.
                if (!mViewPortHandler.isInBoundsLeft(barRect.right)) {
                    continue
                }

                if (!mViewPortHandler.isInBoundsRight(barRect.left)) {
                    break
                }

                // Shadows span the full content height whatever the bar value.
                barRect.top = mViewPortHandler.contentTop()
                barRect.bottom = mViewPortHandler.contentBottom()

                canvas.drawRect(barRect, mShadowPaint)
            }
        }

        // initialize the buffer
        val buffer = mBarBuffers?.get(index).also { buff ->
            buff?.also {
                it.setPhases(phaseX, phaseY)
                it.setDataSet(index)
                it.setInverted(mChart.isInverted(dataSet.axisDependency))
                it.setBarWidth(mChart.barData.barWidth)
                it.feed(dataSet)
            }
        } ?: return

        // Converts the buffer's value coordinates to pixels in place, so every later read of
        // buffer.buffer is in screen space.
        trans.pointValuesToPixel(buffer.buffer)

        val isSingleColor = dataSet.colors.size == 1

        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }

        // Each bar takes 4 floats (left, top, right, bottom), so the bar index is ViewPortHandler / 4.
        var j = 0

        // The bar index is j / 4, and offsets j, j + 1, j + 2 and j + 3 are left, top, right and
        // bottom.
        while (j < buffer.size()) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }

            // The first bar past the right edge ends drawing for the whole data set.
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) return

            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                mRenderPaint.color = dataSet.getColor(j / 4)
            }

            // Dim the bars whose x value is not the highlighted one.
            val highlighted = (mChart as BarChart).highlighted

            // Without a highlight, alpha is left as the color set it; with one, only bars whose x
            // equals the first highlight's x keep full opacity.
            if (highlighted != null) {
                val xValue = findXValueAt(dataSet as BarDataSet, j / 4)

                if (xValue != null && (highlighted.first().x == xValue)) {
                    mRenderPaint.alpha = 255
                } else {
                    mRenderPaint.alpha = 50
                }
            }

            // Clearing the shader stops a gradient from one bar carrying over to the next.
            mRenderPaint.shader = null
            if (dataSet.gradientColor != null) {
                val gradient = dataSet.gradientColor!!

                // The gradient runs vertically at the bar's left edge, from its bottom to its top.
                val x = buffer.buffer[j]

                val yEnd = buffer.buffer[j + 3]
                val yStart = buffer.buffer[j + 1]

                mRenderPaint.shader = LinearGradient(
                    x,
                    yEnd,
                    x,
                    yStart,
                    gradient.startColor,
                    gradient.endColor,
                    Shader.TileMode.MIRROR
                )
            }

            // Applied after the single gradient, so a per-bar gradient list overrides it.
            if (dataSet.gradientColors != null) {
                val x = buffer.buffer[j]

                val yEnd = buffer.buffer[j + 3]
                val yStart = buffer.buffer[j + 1]

                mRenderPaint.shader = LinearGradient(
                    x,
                    yEnd,
                    x,
                    yStart,
                    dataSet.getGradientColor(j / 4).startColor,
                    dataSet.getGradientColor(j / 4).endColor,
                    Shader.TileMode.MIRROR
                )
            }

            canvas.drawRect(
                buffer.buffer[j],
                buffer.buffer[j + 1],
                buffer.buffer[j + 2],
                buffer.buffer[j + 3],
                mRenderPaint
            )

            // The border is stroked over the fill using the same rectangle.
            if (drawBorder) {
                canvas.drawRect(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3],
                    mBarBorderPaint
                )
            }

            j += 4
        }
    }

    /**
     * Counts the elements of each entry's data list in order and returns the x of the entry
     * holding the element at stackIndex, or null past the end; with lists of sizes 2 and 3,
     * indices 0 to 1 map to the first x and 2 to 4 to the second. Entries sharing an x collapse
     * into one map key, the last one winning.
     */
    private fun findXValueAt(set: BarDataSet, stackIndex: Int): Float? {
        var idx = 0

        for ((xValue, entryInfos) in set.entries.associate { it.x to it.data as MutableList<EntryInfo> }) {
            for (i in entryInfos.indices) {
                if (idx++ == stackIndex) {
                    return xValue
                }
            }
        }

        return null
    }

    companion object
}
