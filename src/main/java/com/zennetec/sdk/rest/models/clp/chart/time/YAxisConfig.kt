package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The Y axis of a time series chart: its configuration holds the axis title. */
@Parcelize
data class YAxisConfig(
    @SerializedName("yConfiguration")
    var yConfiguration: YConfiguration? = null,
) : Parcelable {

    @Parcelize
    data class YConfiguration(
        @SerializedName("title")
        var title: String? = null,
    ) : Parcelable
}
