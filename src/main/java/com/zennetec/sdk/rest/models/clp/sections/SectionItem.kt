package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An entry of an item section's feed ("SectionItems"): which item is shown with which item view.
 */
@Parcelize
data class SectionItem(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("ItemViewId")
    val itemViewId: String? = null,
) : Parcelable
