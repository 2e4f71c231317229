package com.zennetec.mobilesky.ui.now_data_visualization

import app.chart.NowChartData
import com.zennetec.sdk.rest.models.visualization.Visualization

/**
 * State of the chart of the data visualization screen: Initial while the document loads, one of
 * the NotReadyState reasons when the server sends no chart (each matched from its error text), or
 * Loaded with the visualization and its chart data.
 */
sealed class ChartLoadState {
    object Initial : ChartLoadState()

    sealed class NotReadyState : ChartLoadState() {
        object NotConfigured : NotReadyState()
        object NoData : NotReadyState()
        object Idle : NotReadyState()
        object NoPermission : NotReadyState()
        object Error : NotReadyState()
    }

    data class Loaded(val result: Visualization, val data: NowChartData) : ChartLoadState()
}
