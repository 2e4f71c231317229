package app.chart3

import com.github.mikephil.charting.listener.OnChartGestureListener
import android.view.MotionEvent
import android.view.View
import app.binding2.ChartLayoutBinding
import app.chart2.ChartFormatter
import com.github.mikephil.charting.charts.LineChart
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView
import com.github.mikephil.charting.listener.ChartTouchListener

/**
 * Keeps the sparkline viewer in step with the main chart during gestures and controls when the
 * reset-zoom button appears.
 */
internal class ChartGestureListener(fragmentChartTemplateBinding: ChartLayoutBinding): OnChartGestureListener {
    private val binding: ChartLayoutBinding = fragmentChartTemplateBinding
    // Viewer line chart
    private val lineChartViewer: LineChartViewerView = fragmentChartTemplateBinding.lineChartViewer
    // Main line chart
    private val lineChart: LineChart = binding.lineChart
    // Indicates the user triggered zoom interaction at least once
    private var zoomed = false

    /**
     * Clears the zoom flag so the next drag end re-checks only after another zoom. The button
     * shows when either axis scale is above 1, e.g. scaleX 1.5 and scaleY 1 gives VISIBLE.
     */
    private fun updateResetVisibility() {
        zoomed = false
        val canResetX = lineChart.scaleX > 1f
        val canResetY = lineChart.scaleY > 1f
        val canReset = canResetX || canResetY
        binding.resetZoomButton.visibility = if (canReset) View.VISIBLE else View.INVISIBLE
    }

    // Called on fling gesture on the chart.
    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
        lineChartViewer.syncWithMainChart(lineChart)
    }

    // Called when chart dragging ends.
    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        // The zoomed flag is set only by the scale callback, so plain drags never change the
        // button.
        if (zoomed) {
            // Update reset button visibility once zooming occurs
            updateResetVisibility()
        }

        // Re-enable parent touch interception
        ChartFormatter.setInteractionEnabled(lineChart, true) // Allow parent touch handling
    }

    override fun onChartLongPressed(me: MotionEvent?) {
    }

    // Triggered when chart dragging starts.
    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        // Disable parent touch interception during chart interaction.
        // This prevents scroll views from intercepting horizontal swipe gestures.
        // Re-enabled later when the gesture ends.
        ChartFormatter.setInteractionEnabled(lineChart, false) // Disable parent touch handling
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        lineChartViewer.syncWithMainChart(lineChart)
    }

    /**
     * Marks that a zoom happened so the drag-end callback re-evaluates reset visibility.
     */
    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        lineChartViewer.syncWithMainChart(lineChart)
        zoomed = true
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
        // Shows the reset button without checking the current scale.
        binding.resetZoomButton.visibility = View.VISIBLE
    }
}
