package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The body of a visualization data request: one data configuration per metric (and score entry). */
@Suppress("PropertyName")
class GetVisualizationDataRequestBody(
    @SerializedName("data_configurations") val data_configurations: List<JsonElement> = emptyList(),
)
