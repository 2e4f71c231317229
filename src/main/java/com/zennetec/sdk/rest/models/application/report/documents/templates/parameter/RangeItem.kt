package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One coloured zone of a slider input: from [startValue] to [endValue], with a [label] and a
 * [color] (a hex colour such as "#1A7F37" or a [SliderColor] name). Any of them may be missing;
 * SubRangeFactory rejects such ranges.
 */
@Parcelize
data class RangeItem(
    @SerializedName("start", alternate = ["Start", "startValue"]) val startValue: Float? = null,
    @SerializedName("end", alternate = ["End", "endValue"]) val endValue: Float? = null,
    @SerializedName("label", alternate = ["Label"]) val label: String? = null,
    @SerializedName("color", alternate = ["Color"]) val color: String? = null,
) : Parcelable
