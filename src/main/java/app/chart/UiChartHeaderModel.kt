/*
 * Carries card height, empty-state content and x-axis label visibility for chart headers.
 */
package app.chart

import com.zennetec.mobilesky.ui.now_data_visualization.EmptyStateContent

data class UiChartHeaderModel(
    val cardsHeight: Int,
    val emptyStateType: EmptyStateContent,
    val showXAxisLabel: Boolean,
)
