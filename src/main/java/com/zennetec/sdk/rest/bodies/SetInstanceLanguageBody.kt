package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The language to set for the user on the instance. */
data class SetInstanceLanguageBody(
    @SerializedName("language") val languageId: String?,
)
