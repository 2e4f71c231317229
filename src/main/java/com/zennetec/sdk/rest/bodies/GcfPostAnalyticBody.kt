/*
 * Gson body for one analytics event; gcfSampleMap is a String, so it is serialized as a JSON
 * string, not a nested object.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

internal data class GcfPostAnalyticBody(
    @SerializedName(value = "category") val category: String,
    @SerializedName(value = "instrumentationPoint") val instrumentationPoint: String,
    @SerializedName(value = "instrumentationEvent") var instrumentationEvent: String,
    @SerializedName(value = "gcfSampleMap") var gcfSampleMap: String,
)
