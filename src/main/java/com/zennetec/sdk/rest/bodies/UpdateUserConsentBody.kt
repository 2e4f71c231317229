package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The user's answer to the analytics consent prompt, as the instance's consent service takes it. */
open class UpdateUserConsentBody(@SerializedName("consent") val consent: Boolean)
