/*
 * Gson model of one template parameter; every field is nullable and defaults to null, so absent
 * JSON keys leave nulls.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

data class Variable(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Type") val type:VariableType? = null,
    @SerializedName("Attributes") val attributes: Attributes? = null
)
