package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * The field a visualization's groups are sorted by. Sorting by name, report range or choice keeps
 * the x-axis order of the keys; [asString] is the value sent back in data requests.
 */
enum class SortByField(val asString: String) {
    @SerializedName("name") NAME("name"),
    @SerializedName("report_range") REPORT_RANGE("report_range"),
    @SerializedName("choice") CHOICE("choice"),
}
