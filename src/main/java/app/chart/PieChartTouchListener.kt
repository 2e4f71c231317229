/*
 * Handles touches on a pie chart. Each event first goes to a gesture detector and then to the
 * library's pie/radar listener, whose return value is used. When rotation is disabled, dragging
 * one finger highlights whatever slice lies under it.
 */
package app.chart

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.PieRadarChartTouchListener

class PieChartTouchListener(chart: PieChart)
    : PieRadarChartTouchListener(chart) {
    private val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(chart.context, PieChartGestureListener(chart))
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        gestureDetector.onTouchEvent(event)
        return super.onTouch(v, event)
    }

    class PieChartGestureListener(private val chart: PieChart) :
        GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // With rotation enabled, drags are left to the base listener.
            if (!chart.isRotationEnabled()) {
                // Highlight the entry under a single dragging finger
                if (e2.pointerCount == 1 && e2.action == MotionEvent.ACTION_MOVE) {
                    val x = e2.x
                    val y = e2.y

                    val highlight: Highlight? = chart.highlighter.getHighlight(x, y)
                    if (highlight != null) {
                        val lastHighlighted = if (chart.highlighted?.isNotEmpty() == true) {
                            chart.highlighted?.get(0)
                        } else null
                        // A hit on the slice that is already first in the highlighted list counts
                        // as a repeat.
                        val isLastHighlighted = lastHighlighted?.equalTo(highlight) == true

                        // The second argument is false for a repeat hit and true otherwise, so the
                        // selection listener is called only when the finger moves onto a different
                        // slice.
                        chart.highlightValue(highlight, !isLastHighlighted)
                    }
                }
            }
            return true
        }
    }
}
