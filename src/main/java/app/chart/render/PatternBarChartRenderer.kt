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
import com.zennetec.mobilesky.ui.now_data_visualization.EntryInfo
import com.zennetec.sdk.utils.ViewUtils
import app.chart.bar.BarOffsetCalculator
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

/**
 * Bar renderer that fills each bar with a cached pattern bitmap, dims bars away from the
 * highlighted x, and always draws a highlight line.
 */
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
     * The dimmed alpha is 35% of 255, which is 89 in integer math.
     */
    private val dimmedAlpha = 255 * 35 / 100
    private val fullAlpha = 255
    /**
     * Patterns are cached by pattern index so each bitmap is fetched only once per renderer.
     */
    private val patternCache = mutableMapOf<Int, BitmapDrawable>()

    private fun createStrokePaint(): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimension(ResourceIdTable.chartStrokeWidth)
            color = ViewUtils.getColor(context, DrawableIds.highlightLineColor)
        }

    override fun e(canvas: Canvas, indices: Array<Highlight>) {
        val barData = h.barData
        for (high in indices) {
            val set = barData.f(high.getDataSetIndex()) ?: continue
            if (!set.M0()) continue
            val e = set.c0(high.getX(), high.getY())
            if (!i(e, set)) continue
            val component2 = h.a(set.K())
            // The highlight paint is forced to white before each selected bar is measured.
            d.color = Color.WHITE
            val isStacked = high.getStackIndex() >= 0 && e.isStacked()
            val y1: Float
            val y2: Float
            if (isStacked) {
                if (h.c()) {
                    y1 = e.y()
                    y2 = -e.getNegativeSum()
                } else {
                    // Unlike the renderer with a background highlight, the raw stack index selects
                    // the range here.
                    val range = e.getRanges()[high.getStackIndex()]
                    y1 = range.a
                    y2 = range.b
                }
            } else {
                y1 = e.getY()
                y2 = 0f
            }
            val barWidthHalf = barData.u() / 2f
            m(e.getX(), y1, y2, barWidthHalf, component2)
            n(high, i_3)
            val topY = if (isStacked) {
                computeHighlightLineTop(e, e.getRanges().last(), component2, barWidthHalf, y2)
            } else {
                i_3.top
            }
            // A new stroke paint is built for each highlighted bar.
            canvas.drawLine(
                i_3.centerX(),
                topY,
                i_3.centerX(),
                0f,
                createStrokePaint()
            )
        }
    }

    /**
     * Buffers are built lazily if no draw call has set them up yet.
     */
    override fun f(canvas: Canvas?) {
        if (j == null) {
            g()
        }

        super.f(canvas)
    }

    private fun findXValueAt(set: BarDataSet, stackIndex: Int): Float? {
        var idx = 0
        // A null or non-list value list is skipped instead of failing the cast.
        for ((xValue, entryInfos) in set.e1().associate { it.o() to it.a() as? MutableList<EntryInfo> }) {
            if (entryInfos == null) continue
            for (i in entryInfos.indices) {
                if (idx++ == stackIndex) return xValue
            }
        }
        return null
    }

    /**
     * Takes a float offset into the buffer, not a bar index; an x value that can't be found counts
     * as dimmed.
     */
    private fun isUnhighlighted(set: IBarDataSet, valueIdx: Int): Boolean {
        val highlighted = (h as BarChart).highlighted
        return if (highlighted != null) {
            val xValue = findXValueAt(set as BarDataSet, valueIdx / 4) ?: return true
            return !(highlighted.first().h() == xValue)
        } else {
            false
        }
    }

    override fun k(canvas: Canvas?, dataSet: IBarDataSet?, index: Int) {
        // Buffers are rebuilt for every data set drawn, which discards the buffers of sets drawn
        // earlier.
        g()
        val trans = h.a(dataSet!!.K())
        val strokeWidth = context.resources.getDimension(ResourceIdTable.chartStrokeWidth)
        // The border paint is replaced on each call so it follows the current theme border color.
        l = ChartFormatter.createBorderPaint(strokeWidth, themeColors?.borderColor)

        val phaseX = b.b()
        val phaseY = b.c()
        BarOffsetCalculator.applyJustification(dataSet, justifyContent, h)

        val buffer = j?.get(index)?.apply {
            b(phaseX, phaseY)
            g(index)
            h(h.d(dataSet.K()))
            f(h.barData.u())
            e(dataSet)
        } ?: return

        trans.k(buffer.b)

        var j = 0
        while (j < buffer.b.size) {
            val valueFieldIndex = dataSet as IndexedValueSource
            val fieldValueIndex = valueFieldIndex.getPatternIndex(j / 4)
            try {
                // This guard lets index j + 2 equal the size; that out-of-bounds read is caught,
                // logged, and drawing goes on.
                if (j + 2 > buffer.b.size) return
                if (!a_7.C(buffer.b[j + 2])) {
                    j += 4
                    continue
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
            if (!a_7.D(buffer.b[j])) return

            val dimAlpha = isUnhighlighted(dataSet, j)
            val fillAlpha = if (dimAlpha) dimmedAlpha else fullAlpha
            l.alpha = fillAlpha
            if (dataSet.h0() != null) {
                val gradient = dataSet.h0()!!
                val x = buffer.b[j]
                val yEnd = buffer.b[j + 3]
                val yStart = buffer.b[j + 1]
                c.shader = LinearGradient(
                    x,
                    yEnd,
                    x,
                    yStart,
                    gradient.b(),
                    gradient.a(),
                    Shader.TileMode.MIRROR
                )
            }
            // A cached null is returned as null rather than fetched again.
            val bitmapDrawable: BitmapDrawable? = if (patternCache.containsKey(fieldValueIndex)) {
                patternCache[fieldValueIndex]
            } else {
                patternCache[fieldValueIndex] = patternsProvider.getPattern(fieldValueIndex)
                patternCache[fieldValueIndex]
            }

            val currentBottom = buffer.b[j + 1]
            val currentTop = buffer.b[j + 3]
            val height = currentBottom - currentTop

            // Zero-height bars draw neither the pattern nor the border.
            if (height != 0f) {
                bitmapDrawable?.setBounds(
                    buffer.b[j].toInt(),
                    currentBottom.toInt(),
                    buffer.b[j + 2].toInt(),
                    currentTop.toInt()
                )
                // The pattern and the border share the same dim or full alpha.
                bitmapDrawable?.alpha = fillAlpha
                bitmapDrawable?.draw(canvas as Canvas)

                canvas?.drawRect(
                    buffer.b[j],
                    buffer.b[j + 1],
                    buffer.b[j + 2],
                    buffer.b[j + 3],
                    l
                )
            }

            j += 4
        }
    }
}
