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
import com.zennetec.mobilesky.ui.now_data_visualization.EntryInfo
import app.chart.bar.BarOffsetCalculator
import app.chart.bar.DataSetCountProvider
import app.chart.bar.StackedBarBuffer
import app.chart2.ChartFormatter
import kotlin.math.ceil
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bar renderer that can shade the selected bar, draw a line from its top to the chart top, and
 * pass justifyContent on as the data set count.
 */
class HighlightBarChartRenderer(
    private val context: Context,
    private val chart: BarDataProvider,
    private val animator: ChartAnimator,
    private val viewPortHandler: ViewPortHandler,
    private val drawHighlightLine: Boolean = true,
    private val highlightSelectedBar: Boolean = false,
    private var justifyContent: Int = 4
) : BarChartRenderer(chart, animator, viewPortHandler), DataSetCountProvider {
    private val barRect = RectF()

    /**
     * Returns the justify-content value that is passed to [app.chart.bar.BarOffsetCalculator].
     */
    override fun getDataSetCount(): Int = justifyContent

    /**
     * Buffers are rebuilt before every draw so their sizes match the current bar data.
     */
    override fun c(canvas: Canvas?) {
        g()
        super.c(canvas)
    }

    /**
     * Draws the highlight of the selected bars and, optionally, a vertical line above them.
     */
    override fun e(canvas: Canvas, indices: Array<Highlight>) {
        val barData = h.barData

        for (high in indices) {
            // Highlights pointing at a missing data set are skipped.
            val set = barData.f(high.getDataSetIndex()) ?: continue

            if (!set.M0()) continue

            val e = set.c0(high.getX(), high.getY())

            if (!i(e, set)) continue

            val component2 = h.a(set.K())

            // A highlight counts as stacked only when it has a stack index and the entry holds
            // stacked values.
            val isStacked = high.getStackIndex() >= 0 && e.isStacked()

            val y1: Float
            val y2: Float

            if (isStacked) {
                if (h.c()) {
                    y1 = e.y()
                    y2 = -e.getNegativeSum()
                } else {
                    // The stacked range is picked through ChartFormatter instead of the raw stack
                    // index.
                    val range = e.getRanges()[ChartFormatter.rangeIndexFor(e, high)]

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
                // For stacked bars the line starts at the top of the last stack range, not at the
                // highlighted segment.
                computeBarTop(e, e.getRanges().last(), component2, barWidthHalf, y2)
            } else {
                i_3.top
            }

            if (highlightSelectedBar) {
                // To have a background highlight for selected bar
                canvas.drawRect(i_3, d)
            }

            if (drawHighlightLine) {
                // Draw a vertical line using the same color as the bar
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                // A new Paint is made for each highlight drawn.
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 2f
                paint.color = set.H0()

                canvas.drawLine(
                    i_3.centerX(),
                    topY,
                    i_3.centerX(),
                    0f,
                    paint
                )
            }
        }
    }

    /**
     * Returns the screen top of the last stack segment, scaled by the current Y animation phase.
     */
    private fun computeBarTop(
        e: BarEntry,
        lastRang: Range,
        component2: Transformer,
        barWidthHalf: Float,
        y2: Float
    ): Float {
        // The right edge adds the range end to x rather than barWidthHalf; only the top of this
        // rect is used.
        val pos = RectF(
            e.getX() - barWidthHalf,
            lastRang.b,
            e.getX() + lastRang.b,
            y2
        )

        component2.n(pos, b.c())

        return pos.top
    }

    /**
     * Creates one bar buffer per data set, sized for stacked entries.
     */
    override fun g() {
        val barData = h.barData

        // One buffer slot per data set, filled right below; the cast is safe only after every slot
        // is set.
        j = arrayOfNulls<BarBuffer>(barData.g())
            .also { j = it } as Array<BarBuffer>

        for (i in j.indices) {
            val set = barData.f(i) as IBarDataSet

            // Size is 4 floats per bar times stack size for stacked sets, e.g. 3 stacks and 5
            // entries give 4*3*5 = 60.
            j[i] = StackedBarBuffer(
                4 * (if (set.F0()) set.B() else 1) * set.J0(),
                barData.g(),
                set.F0()
            )
        }
    }

    override fun k(canvas: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = h.a(dataSet.K())

        l.color = dataSet.h()
        l.strokeWidth = Utils.e(dataSet.f0())

        val drawBorder = dataSet.f0() > 0f

        val phaseX = b.b()
        val phaseY = b.c()

        // A set with one entry skips justification and takes a fixed bar width of 0.33.
        if (dataSet.J0() > 1) {
            BarOffsetCalculator.applyJustification(dataSet, justifyContent, h)
        } else {
            h.barData.v(0.33f)
        }

        if (h.e()) {
            k.color = dataSet.u0()

            val barWidthHalf = h.barData.u() / 2f

            // The animation phase limits how many shadow bars are drawn, never more than the entry
            // count.
            val count = ceil(dataSet.J0().toDouble() * phaseX).toInt().coerceAtMost(dataSet.J0())

            for (j in 0 until count) {
                val e = dataSet.r(j)

                val x = e.getX()

                barRect.left = x - barWidthHalf
                barRect.right = x + barWidthHalf

                trans.p(barRect)

                // Bars left of the viewport are skipped; the first one right of it ends the loop,
                // since entries are ordered by x.
                if (!a_7.C(barRect.right)) {
                    continue
                }

                if (!a_7.D(barRect.left)) {
                    break
                }

                barRect.top = a_7.j()
                barRect.bottom = a_7.f()

                canvas.drawRect(barRect, k)
            }
        }

        // initialize the buffer
        val buffer = j?.get(index).also { buff ->
            buff?.also {
                it.b(phaseX, phaseY)
                it.g(index)
                it.h(h.d(dataSet.K()))
                it.f(h.barData.u())
                it.e(dataSet)
            }
        } ?: return

        trans.k(buffer.b)

        val isSingleColor = dataSet.A().size == 1

        if (isSingleColor) {
            c.color = dataSet.M()
        }

        // Each bar takes 4 floats (left, top, right, bottom), so the bar index is ViewPortHandler / 4.
        var j = 0

        while (j < buffer.c()) {
            if (!a_7.C(buffer.b[j + 2])) {
                j += 4
                continue
            }

            // Once a bar starts past the right edge, no later bar can be visible.
            if (!a_7.D(buffer.b[j])) return

            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                c.color = dataSet.r0(j / 4)
            }

            // Dim the bars whose x value is not the highlighted one.
            val highlighted = (h as BarChart).highlighted

            if (highlighted != null) {
                // Bars at the highlighted x stay fully opaque and the rest are drawn at alpha 50;
                // with no highlight the alpha is left unchanged.
                val xValue = findXValueAt(dataSet as BarDataSet, j / 4)

                if (xValue != null && (highlighted.first().h() == xValue)) {
                    c.alpha = 255
                } else {
                    c.alpha = 50
                }
            }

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

            // A per-value gradient overrides the set-wide gradient applied just above.
            if (dataSet.F() != null) {
                val x = buffer.b[j]

                val yEnd = buffer.b[j + 3]
                val yStart = buffer.b[j + 1]

                c.shader = LinearGradient(
                    x,
                    yEnd,
                    x,
                    yStart,
                    dataSet.O0(j / 4).b(),
                    dataSet.O0(j / 4).a(),
                    Shader.TileMode.MIRROR
                )
            }

            canvas.drawRect(
                buffer.b[j],
                buffer.b[j + 1],
                buffer.b[j + 2],
                buffer.b[j + 3],
                c
            )

            if (drawBorder) {
                canvas.drawRect(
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

    /**
     * Walks the stack values of each x in order and returns the x that owns the stackIndex-th
     * value, or null when the index is past the end.
     */
    private fun findXValueAt(set: BarDataSet, stackIndex: Int): Float? {
        var idx = 0

        // Entries with the same x collapse into one map key, and the last one wins.
        for ((xValue, entryInfos) in set.e1().associate { it.o() to it.a() as MutableList<EntryInfo> }) {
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
