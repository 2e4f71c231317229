/*
 * Holds the Gson-mapped "result" field of a custom map token reply, possibly null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import com.google.gson.annotations.SerializedName

data class CustomMapTokenResponse(
    @SerializedName("result")
    val result: CustomMapBundleUrl?
)
