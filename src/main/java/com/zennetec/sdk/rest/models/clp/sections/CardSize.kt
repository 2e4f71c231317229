package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The size of the cards of a section in dp ("CardSize"); a null width or height means the card
 * takes the layout's size in that direction.
 */
@Parcelize
data class CardSize(
    @SerializedName("Width")
    val width: Int? = null,
    @SerializedName("Height")
    val height: Int? = null,
) : Parcelable
