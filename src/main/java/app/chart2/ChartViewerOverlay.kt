/*
 * Draws and drives the window on a small viewer chart that marks which part of a zoomed main chart
 * is on screen. Dragging the window through onBarTouch or onLineTouch moves transitionX and clamps
 * it, then tells the attached listener, which pans the main chart to match. syncWithMainChart
 * works the other way, taking scale and offset from the main chart. draw dims a cached bitmap and
 * cuts the window out of it, so onSizeChanged must receive positive sizes before the first draw.
 * An attach method must run before drags can reach the main chart.
 */
package app.chart2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import logging.AppLogger
import app.model.ThemeColors
import app.ui.util.ColorUtils2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.utils.ViewPortHandler

class ChartViewerOverlay(private val viewPortHandler: ViewPortHandler,
                         private val themeColorsLiveData: LiveData<ThemeColors?>) {

    /**
     * Left edge of the window in viewer pixels, measured from the content area's left edge; 0 puts
     * the window at the start.
     */
    private var transitionX = 0f
    private var listener: ZoomListener? = null
    /**
     * The main chart's X zoom. The window is the content width divided by this, so a scale of 3
     * gives a third-width window.
     */
    private var scale = 1f
    /**
     * Both stay -1 between gestures; a down inside the window sets them, and moves act only while
     * touchStartX is positive.
     */
    private var touchStartX = -1f
    private var startTransitionX = -1f
    private var overlayCanvas = Canvas()
    private var overlayBitmap: Bitmap? = null
    /**
     * CLEAR mode erases bitmap pixels instead of painting them, which is how the window is cut out
     * of the dimming.
     */
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.FILL
    }

    /**
     * Replaces any earlier listener. The listener pans mainChart and applies chartViewerScaleY as
     * its Y scale.
     */
    fun attachBarChart(mainChart: BarChart, chartViewerScaleY: Float) {
        listener = BarChartViewerListener(
            chart = mainChart,
            overlay = this,
            chartViewerScaleY
        )
    }

    fun attachLineChart(mainChart: LineChart, chartViewerScaleY: Float) {
        listener = LineChartViewerListener(
            chart = mainChart,
            overlay = this,
            chartViewerScaleY
        )
    }

    fun getTransitionX() = transitionX

    fun getListener() = listener

    /** [getListener] under the name the chart templates use. */
    val zoomListener: ZoomListener?
        get() = listener

    /** The scale of the viewer window, 1 when the main chart is not zoomed. */
    fun currentScale(): Float = scale

    fun onBarTouch(event: MotionEvent, chart: BarChart): Boolean {
        val chartWidth = chart.viewPortHandler.contentRect.width()
        // Every branch returns true, so the view keeps receiving the rest of the gesture.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down outside the window leaves touchStartX at -1 from the last up, so the
                // moves that follow are ignored.
                if (getHitRect(chart.measuredHeight.toFloat()).contains(event.x, event.y)) {
                    touchStartX = event.x
                    startTransitionX = transitionX
                }
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // The drag is relative to where it began: with a start offset of 50, a down at 120
                // and a move to 170, the offset becomes 100 before clamping. A down at exactly x 0
                // also leaves moves ignored.
                if (touchStartX > 0) {
                    val dx = event.x - touchStartX
                    transitionX = startTransitionX + dx
                    AppLogger.log("Chart", "Viewer overlay moved. Viewer transitionX=$transitionX")
                    clampTransition(chartWidth)
                    listener?.onZoomChanged(transitionX, scale)
                    // While dragging, the main chart is faded out and its pinch and Y zoom are
                    // turned off; up or cancel turns them back on.
                    listener?.onVisibilityChanged(visible = false)
                    chart.setPinchZoom(false)
                    chart.setScaleYEnabled(false)
                    chart.invalidate()
                }
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStartX = -1f
                startTransitionX = -1f
                listener?.onVisibilityChanged(visible = true)
                chart.setPinchZoom(true)
                chart.setScaleYEnabled(true)
                true
            }
            else -> true
        }
    }

    /**
     * Same drag handling as onBarTouch, for a line viewer chart.
     */
    fun onLineTouch(event: MotionEvent, chart: LineChart): Boolean {
        val chartWidth = chart.viewPortHandler.contentRect.width()

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (getHitRect(chart.measuredHeight.toFloat()).contains(event.x, event.y)) {
                    touchStartX = event.x
                    startTransitionX = transitionX
                }
                true
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchStartX > 0) {
                    val dx = event.x - touchStartX
                    transitionX = startTransitionX + dx
                    AppLogger.log("Chart", "Viewer overlay moved. Viewer transitionX=$transitionX")
                    clampTransition(chartWidth)
                    listener?.onZoomChanged(transitionX, scale)
                    listener?.onVisibilityChanged(visible = false)
                    chart.setPinchZoom(false)
                    chart.setScaleYEnabled(false)
                    chart.invalidate()
                }
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStartX = -1f
                startTransitionX = -1f
                listener?.onVisibilityChanged(visible = true)
                chart.setPinchZoom(true)
                chart.setScaleYEnabled(true)
                true
            }
            else -> true
        }
    }

    fun draw(canvas: Canvas?, measuredHeight: Float) {
        if (canvas != null) {

            // Each draw wipes the bitmap and refills it with the theme overlay color at 10 percent
            // alpha, or black when no theme colors are set. The window is then cut out.
            overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            overlayCanvas.drawColor(ColorUtils2.applyAlpha(themeColorsLiveData.value?.overlayColor ?: Color.BLACK, OVERLAY_ALPHA))

            // Clear the viewer window so the chart shows through
            val clearRect = getHitRect(measuredHeight)

            overlayCanvas.drawRect(clearRect, clearPaint)

            // Throws when onSizeChanged has not yet created the bitmap.
            canvas.drawBitmap(overlayBitmap?: throw UninitializedPropertyAccessException("overlayBitmap"), 0f, 0f, null)
        }
    }

    fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        // The bitmap is rebuilt only when the size differs and both sides are positive; a zero
        // size keeps the old bitmap.
        if (overlayCanvas.width != width || overlayCanvas.height != height) {
            if (width > 0 && height > 0) {
                overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                overlayCanvas = Canvas(overlayBitmap?: throw UninitializedPropertyAccessException("overlayBitmap"))
            }
        }
    }

    private fun getViewWidth() = viewPortHandler.contentRect.width()

    private fun getVisibleWidth() = getViewWidth() / scale

    private fun toScaledWidth(chartWidth: Float) = chartWidth / scale

    /**
     * Same as getHitRect, except that the height comes from the bitmap instead of the caller.
     */
    fun getOverlayRect(): RectF {
        val rect = viewPortHandler.contentRect
        val left = rect.left + transitionX
        val right = left + getVisibleWidth()
        return RectF(left, 0f, right, overlayCanvas.height.toFloat())
    }

    fun getHitRect(measuredHeight: Float): RectF {
        val rect = viewPortHandler.contentRect
        val left = rect.left + transitionX
        val right = left + getVisibleWidth()
        return RectF(left, 0f, right, measuredHeight)
    }

    /**
     * Example with content width 300 and scale 3: the window is 100 wide and maxTransition is 200,
     * so 250 becomes 200 and -10 becomes 0. The last check pins the window's right edge to the
     * content end once it reaches chartWidth.
     */
    fun clampTransition(chartWidth: Float) {
        val rect = viewPortHandler.contentRect
        val maxTransition = rect.width() - toScaledWidth(chartWidth)

        if (transitionX < 0f) transitionX = 0f

        if (transitionX > maxTransition) transitionX = maxTransition

        if (transitionX + getVisibleWidth() >= chartWidth) {
            transitionX = viewPortHandler.contentWidth() - getOverlayRect().width()
        }
    }

    /**
     * Scale 1 and offset 0 make the window cover the whole content area.
     */
    fun reset() {
        scale = 1f
        transitionX = 0f
    }

    fun setTransitionX(transitionX: Float) {
        this.transitionX = transitionX
    }

    /**
     * Converts the main chart's pan into viewer pixels. With transX -600, scale 3, viewer width
     * 300 and main width 900, the offset is 600 / 3 * 300 / 900 = 66.67, and the window is 100
     * wide.
     */
    fun syncWithMainChart(mainChartViewPortHandler: ViewPortHandler, mainChartScaleX: Float) {
        scale = mainChartScaleX // same scale on the viewer chart

        transitionX = if (mainChartViewPortHandler.transX != 0f) {
            -mainChartViewPortHandler.transX / mainChartScaleX *
                    viewPortHandler.contentRect.width() / mainChartViewPortHandler.contentRect.width()
        } else {
            0f
        }
    }

    class BarChartViewerListener(
        private val chart: BarChart,
        private val overlay: ChartViewerOverlay,
        private val chartViewerScaleY: Float
    ) : ZoomListener {
        /**
         * Holds the last fade state, so repeated calls with the same value do not start the fade
         * again.
         */
        private var visible = true
        /**
         * Keeps the main chart's current X zoom and builds a fresh matrix. postScale also
         * multiplies the translation, so an offset of 66.67 with width ratio 900/300 and zoom 3
         * gives transX -600, which undoes syncWithMainChart.
         */
        override fun onZoomChanged(transitionX: Float, scaleX: Float) {
            val targetScale = chart.viewPortHandler.scaleX
            val matrix = Matrix()

            matrix.setTranslate(
                -transitionX * chart.viewPortHandler.contentRect.width() /
                        overlay.viewPortHandler.contentRect.width(), 0f
            )

            matrix.postScale(targetScale, chartViewerScaleY)
            chart.viewPortHandler.refresh(matrix, chart, true)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible != this.visible) {
                ChartFormatter.fadeBarChart(chart, visible)
                this.visible = visible
            }
        }
    }

    class LineChartViewerListener(
        private val chart: LineChart,
        private val overlay: ChartViewerOverlay,
        private val chartViewerScaleY: Float
    ) : ZoomListener {
        private var visible = true
        override fun onZoomChanged(transitionX: Float, scaleX: Float) {
            val targetScale = chart.viewPortHandler.scaleX
            val matrix = Matrix()

            // Unlike the bar listener, this ratio uses the viewport handlers' full chart widths
            // rather than their content widths.
            matrix.setTranslate(-transitionX * chart.viewPortHandler.chartWidth / overlay.viewPortHandler.chartWidth,
                0f
            )

            matrix.postScale(targetScale, chartViewerScaleY)
            chart.viewPortHandler.refresh(matrix, chart, true)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible != this.visible) {
                ChartFormatter.fadeLineChart(chart, visible)
                this.visible = visible
            }
        }
    }

    companion object {
        private const val OVERLAY_ALPHA = 0.10f

    }
}
