/*
 * Draws each bar data set as shadows, then filled bars, then optional borders. Each data set uses
 * a StackedBarBuffer made in initBuffers, which keeps four pixel values per bar: left, top, right
 * and bottom. drawDataSet feeds the data set into its buffer, converts it to pixels and walks it
 * in steps of four. It skips bars left of the view port and stops at the first bar past the right
 * edge. Color, alpha and shader are set per bar on the shared mRenderPaint. Highlighted bars and
 * the highlight line are drawn by HighlightBarRenderer.
 */
package app.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil

// Bar renderer that fills bars with the data set's gradient colors and dims all bars while
// a value is highlighted.
class GradientBarRenderer(
    private val context: Context,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    drawHighlightLine: Boolean = true
) : HighlightBarRenderer(chart, animator, viewPortHandler, drawHighlightLine) {

    // reused rectangle for drawing the bar shadows
    private val rect = RectF()

    override fun initBuffers() {
        val barData = mChart.barData
        mBarBuffers = arrayOfNulls<BarBuffer>(barData.dataSetCount)
        for (i in mBarBuffers.indices) {
            val set = barData.getDataSetByIndex(i)
            // The buffer holds four floats per bar, times the stack size for stacked sets. For
            // example, 5 entries with stack size 3 need 4 * 5 * 3 = 60 floats.
            mBarBuffers[i] = StackedBarBuffer(
                4 * set.entryCount * (if (set.isStacked) set.stackSize else 1),
                barData.dataSetCount,
                set.isStacked
            )
        }
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)
        val drawBorder = dataSet.barBorderWidth > 0f

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        // draw the bar shadows if they are enabled
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val spaceHalf = mChart.barData.barWidth / 2f
            // During the x animation only a share of the shadows is drawn. For example, 10 entries
            // with phaseX 0.35 give ceil(3.5) = 4 shadows, capped at the entry count.
            val entryCount = minOf(
                ceil(dataSet.entryCount.toFloat().toDouble() * phaseX).toInt(),
                dataSet.entryCount
            )
            var j = 0
            while (j < entryCount) {
                val x = dataSet.getEntryForIndex(j).x
                rect.left = x - spaceHalf
                rect.right = x + spaceHalf
                trans.rectValueToPixel(rect)
                // A shadow whose right edge is left of the content area is skipped. The first
                // shadow whose left edge is past the right side ends the loop.
                if (!mViewPortHandler.isInBoundsLeft(rect.right)) { j++; continue }
                if (!mViewPortHandler.isInBoundsRight(rect.left)) break
                // Shadows span the full content height, regardless of the bar's value.
                rect.top = mViewPortHandler.contentTop()
                rect.bottom = mViewPortHandler.contentBottom()
                c.drawRect(rect, mShadowPaint)
                j++
            }
        }

        val buffers = mBarBuffers ?: return
        val buffer = buffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)
        // With a single color, the paint color is set once here instead of for every bar.
        val singleColor = dataSet.colors.size == 1
        if (singleColor) {
            mRenderPaint.color = dataSet.color
        }
        var j = 0
        while (j < buffer.size()) {
            // buffer[j + 2] is the bar's right edge and buffer[j] its left edge, so the same
            // skip-and-stop rule as for shadows applies.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) { j += 4; continue }
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break

            if (!singleColor) {
                // j / 4 is the bar's position in the buffer; for example, j = 8 selects color 2.
                mRenderPaint.color = dataSet.getColor(j / 4)
            }

            if ((mChart as BarChart).highlighted != null) {
                // Alpha is set after the color, so while any value is highlighted every bar is
                // drawn at alpha 50 of 255.
                mRenderPaint.alpha = 50
            }

            mRenderPaint.shader = null
            if (dataSet.gradientColor != null) {
                val color = dataSet.gradientColor
                // The gradient runs vertically along the bar's left x, from its bottom (j + 3) to
                // its top (j + 1).
                mRenderPaint.shader = LinearGradient(
                    buffer.buffer[j], buffer.buffer[j + 3],
                    buffer.buffer[j], buffer.buffer[j + 1],
                    color.startColor, color.endColor, android.graphics.Shader.TileMode.MIRROR
                )
            }
            // The shader is reset for each bar, so bars without a gradient get a plain fill.
            if (dataSet.gradientColors != null) {
                // A per-bar gradient list takes precedence over the single gradient, because it
                // overwrites the shader set just above.
                mRenderPaint.shader = LinearGradient(
                    buffer.buffer[j], buffer.buffer[j + 3],
                    buffer.buffer[j], buffer.buffer[j + 1],
                    dataSet.getGradientColor(j / 4).startColor, dataSet.getGradientColor(j / 4).endColor,
                    android.graphics.Shader.TileMode.MIRROR
                )
            }

            c.drawRect(
                buffer.buffer[j], buffer.buffer[j + 1],
                buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint
            )

            if (drawBorder) {
                // The border is drawn over the fill with the same rectangle.
                c.drawRect(
                    buffer.buffer[j], buffer.buffer[j + 1],
                    buffer.buffer[j + 2], buffer.buffer[j + 3], mBarBorderPaint
                )
            }
            j += 4
        }
    }
}
