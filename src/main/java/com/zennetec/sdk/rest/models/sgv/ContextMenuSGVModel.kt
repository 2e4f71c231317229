/*
 * Parcelable, Gson-mapped context menu that holds a presentation style and a list of SGVModel
 * items. The list is written to and read from a Parcel by SgvModelListParceler through @WriteWith.
 * menuItems is a var, so it can be replaced after construction.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import app.parcel.SgvModelListParceler

@Parcelize
data class ContextMenuSGVModel(
    @SerializedName(value = "Presentation")
    val presentation: Presentation?,

    @SerializedName(value = "MenuItems")
    var menuItems: @WriteWith<SgvModelListParceler> List<SGVModel>? = null,
) : Parcelable {
    /**
     * Each constant is matched to its exact JSON string through SerializedName.
     */
    enum class Presentation {
        @SerializedName("Drawer")
        DRAWER,

        @SerializedName("SearchMenu")
        SEARCH_MENU,

        @SerializedName("UNKNOWN")
        UNKNOWN,
    }
}
