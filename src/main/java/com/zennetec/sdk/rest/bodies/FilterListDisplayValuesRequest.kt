package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * The request body class used to fetch the data to populate filter list. This class represents the attributes included in the request body.
 *
 * @property screenId This field defines the screen id
 * @property filterConditionValue This field provides the list of filter condition values to be obtained.
 */
data class FilterListDisplayValuesRequest(
    @SerializedName("ScreenId") val screenId: String,
    @SerializedName("FilterConditionValues") val filterConditionValue: List<FilterConditionValue>,
)
