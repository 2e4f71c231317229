package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * The answer of the visualizations metadata call: the metadata of each requested visualization by
 * its id, and the colors of the instance (fixed and default colors for all, resolved colors by
 * visualization id and then by metric id).
 */
class VisualizationsMetadataResponse(
    @SerializedName("visualizations") val visualizations: Map<String, VisualizationMetadata> = emptyMap(),
    @SerializedName("visualizationColors") val visualizationColors: Colors? = null,
) {
    class Colors(
        @SerializedName("resolvedColors") val resolvedColors: Map<String, Map<String, ResolvedColor>>? = null,
        @SerializedName("fixedColors") val fixedColors: List<FixedColor>? = null,
        @SerializedName("defaultColors") val defaultColors: List<DefaultColor>? = null,
    )
}
