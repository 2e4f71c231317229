package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One choice of a choice or ranking input: the [value] stored when chosen, its [label] and [order]. */
@Parcelize
data class Choice(
    @SerializedName(value = "Value", alternate = ["value"]) val value: String? = null,
    @SerializedName(value = "Label", alternate = ["label"]) val label: String? = value,
    @SerializedName(value = "Id", alternate = ["id"]) val id: String? = null,
    @SerializedName(value = "Order", alternate = ["order"]) val order: Int? = null,
) : Parcelable
