package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/** Sort direction of a visualization's groups; [asString] is the value sent in data requests. */
enum class SortByOrder(val asString: String) {
    @SerializedName("asc") Asc("asc"),
    @SerializedName("desc") Desc("desc"),
}
