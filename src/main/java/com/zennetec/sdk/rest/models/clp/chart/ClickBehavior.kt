package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** What a tap on a report chart passes on: [value] fills the target document's relative URL parameter. */
@Parcelize
data class ClickBehavior(
    @SerializedName("value")
    var value: String = "",
) : Parcelable
