package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

/**
 * The parameter values of a submitted form, as sent to the server and saved with a favorite.
 */
data class SubmittedForm(
    @SerializedName("Params") var params: List<ServerParamValue<*>>?
)
