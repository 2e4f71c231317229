package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * How a visualization trends over time: the date field per metric and the interval
 * ([trendByFrequency], e.g. "minute", with [trendMinuteInterval] for minute trends).
 */
@Parcelize
data class TrendBy(
    @SerializedName("trendByFields") val trendByFields: List<TrendByField>? = null,
    @SerializedName("trendByFrequency") val trendByFrequency: String? = null,
    @SerializedName("trendMinuteInterval") val trendMinuteInterval: Int? = null,
) : Parcelable {

    @Parcelize
    data class TrendByField(
        @SerializedName("metric") val metric: String? = null,
        @SerializedName("field") val field: String? = null,
    ) : Parcelable
}
