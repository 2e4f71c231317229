package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** Credentials to check again (re-authentication). */
data class ValidateCredentialsBody(
    @SerializedName("credentials") val credentials: String?,
)
