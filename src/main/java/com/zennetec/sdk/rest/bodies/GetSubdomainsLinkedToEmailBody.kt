/*
 * Gson body holding one email string under JSON key email.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class GetSubdomainsLinkedToEmailBody(
    @SerializedName("email")
    val email: String
)
