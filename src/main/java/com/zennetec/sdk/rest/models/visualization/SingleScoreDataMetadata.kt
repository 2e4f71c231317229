package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * The metadata of a single score result: the score's date and the date it is compared with (comma
 * separated lists), the direction of the change arrow ("up", "down", "steady"), which way is good
 * and the color ranges of the score.
 */
class SingleScoreDataMetadata : BaseVisualizationDataMetadata() {
    @SerializedName("scoreDate")
    val scoreDate: String = ""
        get() = field ?: ""

    @SerializedName("previousScoreDate")
    val previousScoreDate: String = ""
        get() = field ?: ""

    @SerializedName("changeArrow")
    val changeArrow: String? = null

    @SerializedName("indicatorDirection")
    val indicatorDirection: IndicatorDirection? = null

    @SerializedName("colorRanges")
    val colorRanges: List<ColorRanges>? = null

    companion object {
        /** Keys only a score result's metadata carries. */
        @JvmField
        val SCORE_KEYS = listOf("scoreDate", "previousScoreDate", "changeArrow", "indicatorDirection")
    }
}
