/*
 * Gson model of one search facet and its selectable options; all fields are nullable, so absent
 * JSON keys yield nulls.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.search

import com.google.gson.annotations.SerializedName

data class Facet(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Type")
    val type: String?,
    @SerializedName("Order")
    val order: Int?,
    @SerializedName("Options")
    val options: List<FacetOption>?,
    @SerializedName("Count")
    val count: Int?,
)
