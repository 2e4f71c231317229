package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * The definition of one visualization as the visualizations metadata call returns it: its id,
 * label, chart type and properties. A visualization that could not be loaded carries only its id
 * and an [errorCode].
 */
data class VisualizationMetadata(
    @SerializedName("label") val label: String? = null,
    @SerializedName("visualizationId") val visualizationId: String = "",
    @SerializedName("type") val type: VisualizationType? = null,
    @SerializedName("properties") val properties: VisualizationProperties? = null,
    @SerializedName("errorCode") val errorCode: String? = null,
) {
    /** A visualization that failed to load, by id, with the reason. */
    constructor(visualizationId: String, errorCode: String?) :
        this(label = null, visualizationId = visualizationId, errorCode = errorCode)
}
