package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/** A note shown on a parameter screen page, with the action of its button (e.g. dismiss). */
data class Note(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("ParameterAction") val parameterAction: ParameterAction? = null,
)
