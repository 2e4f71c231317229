package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * The kind of data a data configuration asks for: one value (scores), a trend over time (line
 * charts) or values per group (bar, pie and donut charts); [asString] is the value sent.
 */
enum class DataCategory(val asString: String) {
    @SerializedName("simple") SIMPLE("simple"),
    @SerializedName("trend") TREND("trend"),
    @SerializedName("group") GROUP("group"),
}
