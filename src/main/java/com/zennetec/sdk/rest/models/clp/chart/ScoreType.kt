package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName

/** The kind of single score a report holds. */
enum class ScoreType {
    @SerializedName("score")
    Score,
    @SerializedName("paLatestScore")
    PALatestScore,
}
