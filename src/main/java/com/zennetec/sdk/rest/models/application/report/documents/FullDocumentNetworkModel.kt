package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.responces.AppScopeInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * A document as the server sends it: its id and content (the template that shows it).
 * Travels between screens as a Parcelable; the template goes through TemplateModelConverter.
 */
@Parcelize
data class FullDocumentNetworkModel(
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("Content")
    var content: Content? = null,
    @SerializedName("AppScopeInfo")
    var appScopeInfo: AppScopeInfo? = null,
    /**
     * Set by the app when the document was reached through a redirection to another document id.
     */
    var redirectedDocumentId: String? = null
) : Parcelable {

    /**
     * The content's template, or null when there is no content.
     */
    val template: TemplateModel?
        get() = content?.template

    /**
     * Ids of the records a calendar document shows by default (sent with a write back's
     * document); not kept through a parcel.
     */
    @IgnoredOnParcel
    @SerializedName("DefaultRecordIds")
    var defaultRecordIds: List<String>? = null

    /**
     * The item with id [recordId] in the group [groupId] of the document's SGV template (a list
     * screen), or null when the template is no SGV template or holds no such item.
     */
    fun getItemFromScreen(groupId: String, recordId: String): SGVItem? =
        (template as? SGVTemplateModel<*, *>)?.getItems(groupId)?.firstOrNull { it?.id == recordId }

    /**
     * A copy that shares no objects with this model, made by a parcel round trip.
     */
    fun deepCopy(): FullDocumentNetworkModel {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(this, 0)
            parcel.setDataPosition(0)
            return parcel.readParcelable(FullDocumentNetworkModel::class.java.classLoader)!!
        } finally {
            parcel.recycle()
        }
    }

    @Parcelize
    data class Content(
        @SerializedName("Template")
        var template: @WriteWith<TemplateParceler> TemplateModel? = null
    ) : Parcelable {
        /** The empty states the document's screens use (cached by EmptyStateCache); not kept through a parcel. */
        @IgnoredOnParcel
        @SerializedName("EmptyStates")
        var emptyStates: List<EmptyStateModel>? = null
    }

    /**
     * Writes the template with its type name first, so it is read back into the right class.
     */
    object TemplateParceler : Parceler<TemplateModel?> {
        override fun TemplateModel?.write(parcel: Parcel, flags: Int) =
            TemplateModel.TemplateModelConverter().toParcel(this, parcel)

        override fun create(parcel: Parcel): TemplateModel? =
            TemplateModel.TemplateModelConverter().fromParcel(parcel)
    }
}
