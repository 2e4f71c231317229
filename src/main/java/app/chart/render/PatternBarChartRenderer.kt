/*
 * Draws bar charts whose bars are filled with tiled pattern drawables chosen per bar, dimming bars
 * outside the first highlighted x to about 35 % opacity. drawDataSet rebuilds buffers, applies bar
 * offsets, converts the buffer to pixels, and for each visible bar draws an optional gradient, the
 * cached pattern and a themed border. The pattern key comes from the data set as an
 * IndexedValueSource, and drawables are cached by that key across frames. drawHighlighted draws
 * only a vertical line in the themed highlight color from the bar top to the canvas top.
 */
package app.chart.render

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.animation.ChartAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import com.github.mikephil.charting.charts.BarChart
import app.chart.ChartColumnConfig as EntryInfo
import com.zennetec.sdk.utils.ViewUtils
import app.chart.bar.applyBarOffsets
import app.chart.bar.DataSetCountProvider
import app.chart.bar.HighlightBarRenderer
import app.chart2.ChartDrawableFactory
import app.chart2.ChartFormatter
import zenmetix.IndexedValueSource
import app.model.ThemeColors
import app.resources2.DrawableIds
import app.resources2.ResourceIdTable
import com.github.mikephil.charting.utils.ViewPortHandler
import timber.log.Timber

class PatternBarChartRenderer(
    private val context: Context,
    private val themeColors: ThemeColors?,
    private val patternsProvider: ChartDrawableFactory,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private var justifyContent: Int
) : HighlightBarRenderer(
    chart,
    animator,
    viewPortHandler
), DataSetCountProvider {
    /**
     * Returns the justify-content value that is passed to [app.chart.bar.BarOffsetCalculator].
     */
    override fun getDataSetCount(): Int = justifyContent

    /**
     * Integer arithmetic gives 255 * 35 / 100 = 89.
     */
    private val dimmedAlpha = 255 * 35 / 100
    private val fullAlpha = 255
    /**
     * Filled lazily from patternsProvider, one drawable per pattern key, and kept for the
     * renderer's lifetime.
     */
    private val patternCache = mutableMapOf<Int, BitmapDrawable>()

    /**
     * Builds a new Paint on each call from the chart stroke dimension and the highlight line color
     * resource.
     */
    private fun createStrokePaint(): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimension(ResourceIdTable.chartStrokeWidth)
            color = ViewUtils.getColor(context, DrawableIds.highlightLineColor)
        }

    override fun drawHighlighted(canvas: Canvas, indices: Array<Highlight>) {
        val barData = mChart.barData
        for (high in indices) {
            val set = barData.getDataSetByIndex(high.getDataSetIndex()) ?: continue
            if (!set.isHighlightEnabled) continue
            val e = set.getEntryForXValue(high.getX(), high.getY())
            if (!isInBoundsX(e, set)) continue
            val component2 = mChart.getTransformer(set.axisDependency)
            mHighlightPaint.color = Color.WHITE
            val isStacked = high.getStackIndex() >= 0 && e.isStacked()
            val y1: Float
            val y2: Float
            if (isStacked) {
                if (mChart.isHighlightFullBarEnabled) {
                    y1 = e.positiveSum
                    y2 = -e.getNegativeSum()
                } else {
                    // The stack index is used directly as the index into the entry's ranges.
                    val range = e.getRanges()[high.getStackIndex()]
                    y1 = range.from
                    y2 = range.to
                }
            } else {
                y1 = e.getY()
                y2 = 0f
            }
            val barWidthHalf = barData.barWidth / 2f
            prepareBarHighlight(e.getX(), y1, y2, barWidthHalf, component2)
            setHighlightDrawPos(high, mBarRect)
            val topY = if (isStacked) {
                // For stacked bars the line starts at the top of the last stack range.
                getBarBounds(e, e.getRanges().last(), component2, barWidthHalf, y2)
            } else {
                mBarRect.top
            }
            canvas.drawLine(
                mBarRect.centerX(),
                topY,
                mBarRect.centerX(),
                0f,
                createStrokePaint()
            )
        }
    }

    override fun drawValues(canvas: Canvas?) {
        // Makes sure buffers exist before the base class draws values, since they may not have
        // been built yet.
        if (mBarBuffers == null) {
            initBuffers()
        }

        super.drawValues(canvas)
    }

    private fun findXValueAt(set: BarDataSet, stackIndex: Int): Float? {
        var idx = 0
        // Entries whose data is not a list are skipped without advancing the count, so later
        // entries shift to lower indices.
        for ((xValue, entryInfos) in set.entries.associate { it.x to it.data as? MutableList<EntryInfo> }) {
            if (entryInfos == null) continue
            for (i in entryInfos.indices) {
                if (idx++ == stackIndex) return xValue
            }
        }
        return null
    }

    private fun isUnhighlighted(set: IBarDataSet, valueIdx: Int): Boolean {
        val highlighted = (mChart as BarChart).highlighted
        return if (highlighted != null) {
            // The caller passes a float offset, so dividing by 4 gives the bar index; a bar with
            // no matching x is treated as dimmed.
            val xValue = findXValueAt(set as BarDataSet, valueIdx / 4) ?: return true
            return !(highlighted.first().x == xValue)
        } else {
            false
        }
    }

    override fun drawDataSet(canvas: Canvas?, dataSet: IBarDataSet?, index: Int) {
        // Buffers are rebuilt for each data set drawn so their sizes match the current data.
        initBuffers()
        val trans = mChart.getTransformer(dataSet!!.axisDependency)
        val strokeWidth = context.resources.getDimension(ResourceIdTable.chartStrokeWidth)
        // The border paint is replaced per data set, taking the theme's border color when a theme
        // is present.
        mBarBorderPaint = ChartFormatter.createStrokePaint(strokeWidth, themeColors?.borderColor)

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        // Offsets are applied for every data set here, including those with a single entry.
        applyBarOffsets(dataSet, justifyContent, mChart)

        val buffer = mBarBuffers?.get(index)?.apply {
            setPhases(phaseX, phaseY)
            setDataSet(index)
            setInverted(mChart.isInverted(dataSet.axisDependency))
            setBarWidth(mChart.barData.barWidth)
            feed(dataSet)
        } ?: return

        trans.pointValuesToPixel(buffer.buffer)

        var j = 0
        while (j < buffer.buffer.size) {
            // The data set must implement IndexedValueSource, as its value at the bar index j / 4
            // is the pattern key.
            val valueFieldIndex = dataSet as IndexedValueSource
            val fieldValueIndex = valueFieldIndex.getValueAt(j / 4)
            try {
                // Stops when the right-edge offset would fall past the buffer; an exception from
                // this check is only logged, and drawing goes on.
                if (j + 2 > buffer.buffer.size) return
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                    j += 4
                    continue
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
            // The first bar starting past the right edge ends drawing for the whole data set.
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) return

            val dimAlpha = isUnhighlighted(dataSet, j)
            val fillAlpha = if (dimAlpha) dimmedAlpha else fullAlpha
            // The border's alpha follows the bar's dim state so both fade together.
            mBarBorderPaint.alpha = fillAlpha
            if (dataSet.gradientColor != null) {
                val gradient = dataSet.gradientColor!!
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
            // Creates each key's drawable once and reuses it on later bars and frames.
            val bitmapDrawable: BitmapDrawable? = if (patternCache.containsKey(fieldValueIndex)) {
                patternCache[fieldValueIndex]
            } else {
                patternCache[fieldValueIndex] = patternsProvider.createTiledDrawable(fieldValueIndex)
                patternCache[fieldValueIndex]
            }

            val currentBottom = buffer.buffer[j + 1]
            val currentTop = buffer.buffer[j + 3]
            val height = currentBottom - currentTop

            // Bars whose top and bottom pixels coincide, such as zero values, are skipped
            // entirely, border included.
            if (height != 0f) {
                if (dataSet.gradientColor != null) {
                    mRenderPaint.alpha = fillAlpha
                    canvas?.drawRect(
                        buffer.buffer[j],
                        buffer.buffer[j + 1],
                        buffer.buffer[j + 2],
                        buffer.buffer[j + 3],
                        mRenderPaint
                    )
                }
                // Bounds are truncated to whole pixels, so the pattern can be up to one pixel off
                // the float rectangle.
                bitmapDrawable?.setBounds(
                    buffer.buffer[j].toInt(),
                    currentBottom.toInt(),
                    buffer.buffer[j + 2].toInt(),
                    currentTop.toInt()
                )
                bitmapDrawable?.alpha = fillAlpha
                bitmapDrawable?.draw(canvas as Canvas)

                // The border is stroked last so it sits above the gradient and the pattern.
                canvas?.drawRect(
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
}
