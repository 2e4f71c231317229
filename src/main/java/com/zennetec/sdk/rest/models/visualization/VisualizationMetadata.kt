package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * The definition of one visualization as the visualizations metadata call returns it: its id,
 * label, chart type and properties. A visualization that could not be loaded carries only its id
 * and an [errorCode].
 * The full constructor takes all five values, so that a call with two is the failed one.
 */
data class VisualizationMetadata(
    @SerializedName("label") val label: String?,
    @SerializedName("visualizationId") val visualizationId: String,
    @SerializedName("type") val type: VisualizationType?,
    @SerializedName("properties") val properties: VisualizationProperties?,
    @SerializedName("errorCode") val errorCode: String?,
) {
    /** For Gson: fields the JSON lacks keep these values. */
    constructor() : this(null, "", null, null, null)

    /** A visualization that failed to load, by id, with the reason. */
    constructor(visualizationId: String, errorCode: String?) :
        this(null, visualizationId, null, null, errorCode)
}
