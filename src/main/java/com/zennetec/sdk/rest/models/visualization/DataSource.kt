package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A data source of a visualization: a table or view with a filter, or an indicator (with its unique
 * count settings [uuid]).
 */
data class DataSource(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("sourceType") val sourceType: String? = null,
    @SerializedName("tableOrViewName") val tableOrViewName: String? = null,
    @SerializedName("filterQuery") val filterQuery: String? = null,
    @SerializedName("uuid") val uuid: UUId? = null,
) {
    /** Copies the properties of this source's JSON the model does not know into a data configuration. */
    fun copyCustomProperties(source: JsonObject?, target: JsonObject) =
        copyUnknownProperties(KNOWN_KEYS, source, target)

    private companion object {
        val KNOWN_KEYS = setOf("id", "label", "sourceType", "tableOrViewName", "filterQuery", "uuid")
    }
}
