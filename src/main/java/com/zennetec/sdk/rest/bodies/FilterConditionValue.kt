package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * A model class to hold the filterCondition id and value
 *
 * @property filterConditionId the filterCondition id
 * @property values List of string values
 */
data class FilterConditionValue(
    @SerializedName("FilterConditionId") val filterConditionId: String,
    @SerializedName("Values") val values: List<String>,
)
