package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The unique-count setting of a visualization ([aggregate] names what is counted). */
@Parcelize
data class UUId(
    @SerializedName("aggregate") var aggregate: String? = null,
) : Parcelable
