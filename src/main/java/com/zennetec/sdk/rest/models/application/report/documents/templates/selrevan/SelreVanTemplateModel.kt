/*
 * Template model whose body supplies item sections, alongside a raw JSON context and a footer that
 * use custom parcelers when parcelized. Sections are read through body, and a missing body or a
 * null section list counts as no sections.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.selrevan

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.parcel.FooterParceler
import app.parcel.JsonElementParceler
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.Footer
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
data class SelreVanTemplateModel(
    @SerializedName("Body")
    val body: ItemSectionBodyModel?,
    @SerializedName("Context")
    val documentContext: @WriteWith<JsonElementParceler> JsonElement?,
    @SerializedName("Footer")
    val footer: @WriteWith<FooterParceler> Footer?,
) : BaseTemplateModel(), Parcelable {

    /**
     * A missing body counts as empty, but a body whose section list is null does not, because
     * ItemSectionBodyModel.isEmpty returns false for it.
     */
    override fun isEmpty(): Boolean = body?.isEmpty ?: true

    /**
     * Returns false when there are no sections at all.
     */
    fun areSectionsContainItems(): Boolean = sections.any { it.getItems().isNotEmpty() }

    val sections: List<AlpItemSectionModel>
        get() = body?.getSections() ?: emptyList()
}
