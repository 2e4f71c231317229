/*
 * Two steps for a visualization: checking it for errors, and then data ready, where the chart data
 * may still be null.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import app.chart.NowChartData
import com.zennetec.sdk.rest.models.visualization.Visualization

sealed class DataVisualizationState {
    data class CheckForDataVisualizationErrors(
        val visualization: Visualization
    ) : DataVisualizationState()
    data class DataReady(
        val visualization: Visualization,
        val nowChartData: NowChartData?
    ) : DataVisualizationState()
}
