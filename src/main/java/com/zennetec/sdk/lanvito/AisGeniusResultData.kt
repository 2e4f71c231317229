/*
 * Gson model for one genius result entry; any field missing from the JSON stays null.
 */
package com.zennetec.sdk.lanvito

import com.google.gson.annotations.SerializedName

data class AisGeniusResultData(
    @SerializedName("label") val label: String? = null,
    @SerializedName("fieldName") val fieldName: String? = null,
    @SerializedName("displayValue") val displayValue: String? = null,
    @SerializedName("value") val value: String? = null
)
