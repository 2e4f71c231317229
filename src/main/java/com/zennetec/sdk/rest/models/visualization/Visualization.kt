package com.zennetec.sdk.rest.models.visualization

import androidx.annotation.StringRes

/**
 * One loaded visualization: its metadata, its data (null when it could not be loaded), the colors it
 * is drawn with and, when it cannot be drawn, the message shown in its place ([errorMessageId]).
 */
data class Visualization(
    val visualizationId: String,
    val metadata: VisualizationMetadata,
    val data: GetVisualizationDataResponse?,
    val visualizationColors: VisualizationColors = VisualizationColors(),
    @StringRes val errorMessageId: Int? = null,
) {
    /** The colors the visualization is drawn with. */
    val colors: VisualizationColors
        get() = visualizationColors

    /** The chart kind; UNKNOWN when the metadata names none. */
    val type: VisualizationType
        get() = metadata.type ?: VisualizationType.UNKNOWN

    /** The message shown instead of the chart, or null when it can be drawn. */
    val beErrorMessage: Int?
        get() = errorMessageId
}
