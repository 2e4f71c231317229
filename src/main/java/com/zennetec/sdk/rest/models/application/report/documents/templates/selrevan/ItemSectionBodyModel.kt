/*
 * Wraps the nullable Sections list from JSON. isEmpty is true only when that list exists and has
 * no entries, so a null list counts as not empty.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.selrevan

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemSectionBodyModel(
    @SerializedName("Sections")
    private val sections: List<AlpItemSectionModel>?,
) : Parcelable {

    fun getSections() = sections

    val isEmpty: Boolean
        get() = sections?.isEmpty() ?: false
}
