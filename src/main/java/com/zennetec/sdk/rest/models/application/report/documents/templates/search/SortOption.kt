/*
 * One sort choice; every parameter has a default, so a missing Selected key leaves selected false.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.search

import com.google.gson.annotations.SerializedName

data class SortOption(
    @SerializedName("Label") val label: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Selected") val selected: Boolean = false
)
