package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One metric of a visualization: what is aggregated ([aggregateField], or [aggregateIndicator] for
 * indicator sources) from which [dataSource], the value type and the frequency.
 */
data class Metrics(
    @SerializedName("id") val id: String? = null,
    @SerializedName("dataSource") val dataSource: String? = null,
    @SerializedName("aggregateField") val aggregateField: String? = null,
    @SerializedName("aggregateIndicator") val aggregateIndicator: String? = null,
    @SerializedName("valueType") val valueType: String? = null,
    @SerializedName("frequency") val frequency: String? = null,
) {
    /** Copies the properties of this metric's JSON the model does not know into a data configuration. */
    fun copyCustomProperties(source: JsonObject?, target: JsonObject) =
        copyUnknownProperties(KNOWN_KEYS, source, target)

    private companion object {
        val KNOWN_KEYS = setOf("id", "dataSource", "aggregateField", "aggregateIndicator", "valueType", "frequency")
    }
}
