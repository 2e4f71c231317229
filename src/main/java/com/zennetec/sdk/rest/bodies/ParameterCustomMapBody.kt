package com.zennetec.sdk.rest.bodies

import ca.c
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData

/**
 * Every field defaults to null, so callers can set only the parts they need.
 */
data class ParameterCustomMapBody(
    @c("InputAttributes")
    val attributes: Attributes? = null,

    @c("ButtonId")
    val buttonId: String? = null,

    @c("ParameterData")
    val parameterData: ParameterData? = null,

    @c("Context")
    val context: JsonElement? = null
)
