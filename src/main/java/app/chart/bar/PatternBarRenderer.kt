/*
 * Extends the MPAndroidChart bar renderer so that bars are filled with tiled bitmap patterns
 * instead of plain colour. `drawDataSet` picks a pattern for each bar from a value read off the
 * data set and caches one drawable per value. It dims every bar while the chart has a highlight.
 * `drawHighlighted` covers each highlighted bar with one shared pattern drawable and draws a
 * stroke up from the bar. Both paths lay out rectangles through the inherited `mBarRect` and bar
 * buffers, and `drawData` creates those buffers before the base class calls `drawDataSet`.
 */
package app.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import app.ui.util.ColorUtils2 as ColorUtils

import zenmetix.IndexedValueSource

import app.chart2.ChartDrawableFactory
import app.chart2.ChartFormatter

import app.resources2.DrawableIds
import app.resources2.ResourceIdTable

import logging.Logging

import app.model.ThemeColors

class PatternBarRenderer(
    private val context: Context,
    private val themeColors: ThemeColors?,
    private val patternsProvider: ChartDrawableFactory,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private var justifyContent: Int = 4
) : BarChartRenderer(chart, animator, viewPortHandler), DataSetCountProvider {

    private val barBounds: RectF = RectF()
    /**
     * Cache keyed by the value that `IndexedValueSource.getValueAt` gives for a bar. A drawable is
     * created on first use by `createTiledDrawable`, and nothing in this class removes one.
     */
    private var patternDrawables: MutableMap<Int, BitmapDrawable> = mutableMapOf()

    /**
     * Created once at construction and reused for every highlight. The `as` cast throws if the
     * factory returns a drawable that is not a `BitmapDrawable`.
     */
    private val patternDrawable: BitmapDrawable =
        patternsProvider.createChartDrawable(ReportType.Bar, themeColors) as BitmapDrawable

    /**
     * Builds a new `Paint` on every call, and it is used only for the highlight line.
     */
    private fun createStrokePaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(ResourceIdTable.chartStrokeWidth)
        color = ColorUtils.resolveColor(context, DrawableIds.highlightLineColor)
    }

    /**
     * Returns `justifyContent` (4 unless the caller passes another value), not the chart's real
     * number of data sets. `drawDataSet` passes this count to `applyBarOffsets`.
     */
    override fun getDataSetCount(): Int = justifyContent

    override fun drawHighlighted(canvas: Canvas, indices: Array<Highlight>) {
        val barData: BarData = mChart.barData
        for (highlight in indices) {
            // A highlight is skipped if its data set index does not resolve, the set has
            // highlighting off, no entry matches the x and y, or the entry is outside the visible
            // x range.
            val set: IBarDataSet = barData.getDataSetByIndex(highlight.dataSetIndex) ?: continue
            
            if (!set.isHighlightEnabled) continue
            
            val e: BarEntry = set.getEntryForXValue(highlight.x, highlight.y) ?: continue
            if (!isInBoundsX(e, set)) continue
            
            val transformer: Transformer = mChart.getTransformer(set.axisDependency)

            mHighlightPaint.color = Color.WHITE
            
            // Both conditions are needed: the highlight must carry a stack index, and the entry
            // must hold a stack of y values.
            val isStackedBar = highlight.stackIndex >= 0 && e.isStacked

            var y1: Float
            var y2: Float
            
            // For example, the stack [3, -2, 4] has a positiveSum of 7 and a negativeSum of 2. A
            // full-bar highlight then spans 7 down to -2, while a segment highlight spans only
            // that segment's range. A plain bar spans from its value down to 0.
            if (isStackedBar) {
                if (mChart.isHighlightFullBarEnabled) {
                    y1 = e.positiveSum
                    y2 = -e.negativeSum
                } else {
                    val range: Range = e.ranges[highlight.stackIndex]
                    y1 = range.from
                    y2 = range.to
                }
            } else {
                y1 = e.y
                y2 = 0.0f
            }
            val barWidthHalf: Float = barData.barWidth / 2f
            val x: Float = e.x

            // `prepareBarHighlight` writes the pixel rect into `mBarRect`, and the pattern bounds
            // below are read from it. `getStackTop` then overwrites that rect, but it keeps the
            // same x and width, so `centerX` stays correct.
            prepareBarHighlight(x, y1, y2, barWidthHalf, transformer)
            setHighlightDrawPos(highlight, mBarRect)
            
            patternDrawable.setBounds(
                mBarRect.left.toInt(),
                mBarRect.top.toInt(),
                mBarRect.right.toInt(),
                mBarRect.bottom.toInt()
            )
            // The shared highlight pattern is always drawn fully opaque, unlike the dimmed bars in
            // `drawDataSet`.
            patternDrawable.alpha = 255
            patternDrawable.draw(canvas)
            
            // For a stacked bar, the line starts at the top of the last stack segment rather than
            // at the highlighted segment.
            val lowerP = if (isStackedBar) {
                val range: Range = e.ranges.last()
                getStackTop(e, range, transformer, barWidthHalf, y2)
            } else {
                mBarRect.top
            }
            
            // Vertical line from the top of the highlighted bar up to the top of the chart
            val centerX = mBarRect.centerX()
            // The end y of 0 is the top of the canvas, not the top of the content area.
            canvas.drawLine(centerX, lowerP, centerX, 0f, createStrokePaint())
        }
    }

    /**
     * The screen y of the top of a stack's segment [range]: the highlight rect is laid out from the
     * segment's top value down to [bottomY] (same x and width as the highlighted bar) and its top is taken.
     */
    private fun getStackTop(e: BarEntry, range: Range, transformer: Transformer, barWidthHalf: Float, bottomY: Float): Float {
        // Reuses `mBarRect` as scratch space, so its earlier contents are lost.
        prepareBarHighlight(e.x, range.to, bottomY, barWidthHalf, transformer)
        return mBarRect.top
    }

    override fun drawData(canvas: Canvas) {
        // Buffers must exist before `super.drawData` loops over the data sets and calls
        // `drawDataSet`.
        if (mBarBuffers == null) initBuffers()
        super.drawData(canvas)
    }

    override fun drawDataSet(canvas: Canvas?, dataSet: IBarDataSet?, index: Int) {
        // Rebuilds the buffers on every data-set draw, so their sizes follow the current data.
        initBuffers()
        val transformer: Transformer = mChart.getTransformer(dataSet!!.axisDependency)

        // The border paint is recreated on each call with the theme's Y colour. That colour may be
        // null when `themeColors` is null.
        mBarBorderPaint = ChartFormatter.createStrokePaint(context.resources.getDimension(ResourceIdTable.chartStrokeWidth), themeColors?.themeColorY)

        val phaseX: Float = mAnimator.phaseX
        val phaseY: Float = mAnimator.phaseY
        applyBarOffsets(dataSet, getDataSetCount(), mChart)

        // The number of shadows grows with the animation: with 10 entries and a phaseX of 0.35,
        // ceil(3.5) = 4 shadows are drawn. A shadow is skipped when its right edge is left of the
        // viewport, the loop stops at the first one past the right edge, and each shadow fills the
        // full content height.
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val barHalfWidth: Float = mChart.barData.barWidth / 2f
            var iMax = Math.min(Math.ceil(dataSet.entryCount.toFloat().toDouble() * phaseX).toInt(), dataSet.entryCount)
            for (i in 0 until iMax) {
                val barEntry: BarEntry = dataSet.getEntryForIndex(i)
                val x: Float = barEntry.x
                barBounds.left = x - barHalfWidth
                barBounds.right = x + barHalfWidth
                transformer.rectValueToPixel(barBounds)
                if (!mViewPortHandler.isInBoundsLeft(barBounds.right)) continue
                if (!mViewPortHandler.isInBoundsRight(barBounds.left)) break
                barBounds.top = mViewPortHandler.contentTop()
                barBounds.bottom = mViewPortHandler.contentBottom()
                canvas!!.drawRect(barBounds, mShadowPaint)
            }
        }
        
        // After `feed` and the pixel transform, each bar takes four floats (left, top, right,
        // bottom). That makes `j / 4` the bar's entry index for `getValueAt`, and the cast throws
        // if the data set does not implement `IndexedValueSource`.
        mBarBuffers?.let { buffers ->
            val buffer = buffers[index]
            buffer.setPhases(phaseX, phaseY)
            buffer.setDataSet(index)
            buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
            buffer.setBarWidth(mChart.barData.barWidth)
            buffer.feed(dataSet)
            transformer.pointValuesToPixel(buffer.buffer)
            
            var j = 0
            while (j < buffer.buffer.size) {
                val value = (dataSet as IndexedValueSource).getValueAt(j / 4)
                //This check is to make sure the right x and y coordinates exists in buffer.buffer for drawing a visible item on screen.
                try {
                    if (j + 2 > buffer.buffer.size) {
                        return
                    }
                    val xVal = buffer.buffer[j + 2]
                    if (!mViewPortHandler.isInBoundsLeft(xVal)) {
                        j += 4
                        continue
                    }
                } catch (e: Exception) {
                    Logging.logError(e)
                }
                // The first bar whose left edge lies past the viewport's right edge ends the
                // drawing of this whole data set.
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    return
                }
                val barChart = mChart as BarChart
                val highlighted = barChart.highlighted
                val x1 = buffer.buffer[j]
                val y1 = buffer.buffer[j+1]
                val x2 = buffer.buffer[j+2]
                val y2 = buffer.buffer[j+3]
                if (dataSet.gradientColor != null) {
                    val gradientColor = dataSet.gradientColor
                    // The vertical gradient starts at the bar's bottom (`y2`) with `startColor`
                    // and reaches `endColor` at its top (`y1`).
                    mRenderPaint.shader = LinearGradient(x1, y2, x1, y1, gradientColor.startColor, gradientColor.endColor, Shader.TileMode.MIRROR)
                }
                // Any highlight on the chart drops every bar to alpha 150, not only the bars that
                // are not highlighted.
                val alpha = if (highlighted != null) 150 else 255
                // Pattern drawables are cached per pattern index
                val key = value
                if (patternDrawables.containsKey(key)) {
                    val bitmap: BitmapDrawable? = patternDrawables[key]
                } else {
                    patternDrawables[key] = patternsProvider.createTiledDrawable(key)
                }
                // Bars of zero height get no gradient, no pattern and no border.
                if ((y1 - y2) != 0f) {
                    if (dataSet.gradientColor != null) {
                        mRenderPaint.alpha = alpha
                        // Draw order matters here: the gradient fill goes first, the pattern is
                        // laid over it, and the border is drawn last so it stays visible.
                        canvas?.drawRect(x1, y1, x2, y2, mRenderPaint)
                    }
                    patternDrawables[key]?.setBounds(x1.toInt(), y1.toInt(), x2.toInt(), y2.toInt())
                    patternDrawables[key]?.alpha = alpha
                    patternDrawables[key]?.draw(canvas as Canvas)
                    canvas?.drawRect(x1, y1, x2, y2, mBarBorderPaint)
                }
                j += 4
            }
        }
    }
}
