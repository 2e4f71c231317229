package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * How a visualization's values are shown: decimal [precision], a unit pattern with a "{0}"
 * placeholder for the value ([unitFormat], e.g. "{0} %"), the series frequency of time axes and
 * preformatted date labels.
 */
data class Format(
    @SerializedName("precision") val num: Int? = null,
    @SerializedName("unitFormat") val prefix: String? = null,
    @SerializedName("frequency") val frequency: String? = null,
    @SerializedName("dateLabels") val dateLabels: MutableList<String>? = null,
) {
    /** Decimal places, 0 when not given. */
    val precision: Int
        get() = num ?: 0

    val unitFormat: String?
        get() = prefix
}
