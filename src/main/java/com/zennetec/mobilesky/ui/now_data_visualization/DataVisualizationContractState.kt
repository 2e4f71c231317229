/*
 * Chart screen states: Initial before anything happens, Ready with the visualization and its chart
 * data, and NotReadyState grouping six data-free conditions so that a when branch can handle them
 * together.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import app.chart.NowChartData
import com.zennetec.sdk.rest.models.visualization.Visualization

sealed class DataVisualizationContractState {
    sealed class NotReadyState: DataVisualizationContractState() {
        object Idle: NotReadyState()
        object Loading: NotReadyState()
        object Failed: NotReadyState()
        object Cancelled: NotReadyState()
        object Refreshing: NotReadyState()
        object Stale: NotReadyState()
    }
    object Initial: DataVisualizationContractState()
    data class Ready(val visualization: Visualization, val nowChartData: NowChartData): DataVisualizationContractState()
}
