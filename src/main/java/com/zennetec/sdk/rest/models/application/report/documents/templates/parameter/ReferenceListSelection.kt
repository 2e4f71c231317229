package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/** One selected record of a reference list input: its id ([value]) and the text shown for it. */
data class ReferenceListSelection(
    @SerializedName("value") val value: String? = null,
    @SerializedName("displayValue") val displayValue: String? = null,
)
