/*
 * One facet choice parsed by Gson; a null selected counts as false in Facet.isSelected.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.search

import com.google.gson.annotations.SerializedName

data class FacetOption(
    @SerializedName("Label")
    val label: String?,
    @SerializedName("Value")
    val value: String?,
    @SerializedName("Count")
    val count: Int?,
    @SerializedName("Selected")
    val selected: Boolean?,
)
