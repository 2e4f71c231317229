package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * A model class to denote the result received after the server request is completed.
 *
 * @property referenceDisplayValuesByFilterCondition The map representing reference display values for filter conditions
 */
data class FilterListDisplayValuesResult(
    @SerializedName("ReferenceDisplayValuesByFilterCondition")
    val referenceDisplayValuesByFilterCondition: Map<String, Map<String, String>>
)
