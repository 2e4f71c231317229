package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Where a visualization takes its colors from (see [ColorConfigType]). */
@Parcelize
data class ColorConfig(
    @SerializedName("sourceType") val sourceType: ColorConfigType? = null,
) : Parcelable
