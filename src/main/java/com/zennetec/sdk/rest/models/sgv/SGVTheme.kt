package com.zennetec.sdk.rest.models.sgv

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Colors of a cell's view (background, text, border), each a color text or a key of the item's
 * pick list that the cell resolves.
 */
@Parcelize
data class SGVTheme(
    @SerializedName("BackgroundColor")
    var backgroundColor: String? = null,
    @SerializedName("TextColor")
    var textColor: String? = null,
    @SerializedName("BorderColor")
    var borderColor: String? = null
) : Parcelable
