package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * The colors the instance resolved for one metric of a visualization ([colors], hex strings, first
 * one for scores) and its color [rules]: the first rule (by [Rule.order]) whose comparison of the
 * score with [Rule.value1] (and [Rule.value2] for "between") holds gives the color [Rule.hexValue].
 */
data class ResolvedColor(
    @SerializedName("colors") val colors: List<String>? = null,
    @SerializedName("rules") val rules: List<Rule>? = null,
) {
    data class Rule(
        @SerializedName("order") val order: Int = 0,
        @SerializedName("operator") val operator: String? = null,
        @SerializedName("value1") val value1: String? = null,
        @SerializedName("value2") val value2: String? = null,
        @SerializedName("hexValue") val hexValue: String? = null,
    )
}
