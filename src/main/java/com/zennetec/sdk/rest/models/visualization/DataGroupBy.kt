package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * A group-by of a visualization result: the field ([id], [label], [fieldType] such as "boolean"),
 * its [elements] and, when the instance sorted them, the same elements in display order.
 */
data class DataGroupBy(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("fieldType") val fieldType: String? = null,
    @SerializedName("elements") val elements: MutableList<Element>? = null,
    @SerializedName("sortedElements") val sortedElements: List<Element>? = null,
)
