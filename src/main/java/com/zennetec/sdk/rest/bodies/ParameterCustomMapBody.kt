/*
 * Gson body with four optional fields, each defaulting to null, so callers set any subset by name.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData

/**
 * attributes is written under the JSON key InputAttributes, not Attributes, and context holds an
 * already parsed JsonElement tree.
 */
data class ParameterCustomMapBody(
    @SerializedName("InputAttributes")
    val attributes: Attributes? = null,

    @SerializedName("ButtonId")
    val buttonId: String? = null,

    @SerializedName("ParameterData")
    val parameterData: ParameterData? = null,

    @SerializedName("Context")
    val context: JsonElement? = null
)
