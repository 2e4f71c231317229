package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/** Request for the metadata of visualizations: the ids of the visualizations (the keys of the answer's map). */
class GetVisualizationMetadataRequestBody(
    @SerializedName("visualizationIds") val visualizationIds: List<String> = emptyList(),
)
