/*
 * Wraps an optional Template read from key Template, defaulting null.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class Content(
        @SerializedName("Template")
        val template: Template? =null
)
