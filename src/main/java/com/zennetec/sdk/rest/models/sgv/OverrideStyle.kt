package com.zennetec.sdk.rest.models.sgv

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The properties an item overrides on the view whose model has this id ("UIElements").
 */
@Parcelize
data class OverrideStyle(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Properties")
    val overrideProperties: OverrideProperties? = null
) : Parcelable
