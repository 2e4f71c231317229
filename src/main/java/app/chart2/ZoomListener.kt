package app.chart2

/**
 * Reports zoom and sparkline visibility changes from a chart.
 */
interface ZoomListener {
    /**
     * Called when the zoom changes.
     *
     * @param transitionX The current horizontal translation of the chart.
     * @param scaleX The current horizontal scaling factor applied to the chart.
     */
    fun onZoomChanged(transitionX: Float, scaleX: Float)

    /**
     * Called when the visibility of the sparkline changes.
     *
     * @param visible true if the sparkline becomes visible, false otherwise.
     */
    fun onVisibilityChanged(visible: Boolean)
}
