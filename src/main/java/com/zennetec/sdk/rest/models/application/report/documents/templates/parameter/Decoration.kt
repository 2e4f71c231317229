package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The "decoration" attribute of a slider input: its coloured sub-ranges.
 */
@Parcelize
data class Decoration(
    @SerializedName("range", alternate = ["Range"]) val range: List<RangeItem>? = null,
) : Parcelable
