/*
 * Gson-deserialized, parcelable description of a report document: id, name, type string, optional
 * parameter form and scope info. The type string drives two lookups, one to an analytics screen
 * type string and one to a TemplateType through a private map. Unlisted types give null and
 * TemplateType.UNKNOWN respectively. The form is parcelled through ParamFormNetworkParceler.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.ScreenType
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.responces.AppScopeInfo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import app.parcel.ParamFormNetworkParceler

@Parcelize
data class DocumentMetadata(
    @SerializedName("DocumentId")
    var id: String?,
    @SerializedName("DocumentName")
    var name: String?,
    @SerializedName("DocumentType")
    var type: String?,
    @SerializedName("Form")
    var form: @WriteWith<ParamFormNetworkParceler> ParamFormNetworkModel?,
    @SerializedName("AppScopeInfo")
    var appScopeInfo: AppScopeInfo?,
    @SerializedName("ParameterDocumentId")
    var parameterDocumentId: String?
) : Parcelable {

    /**
     * Other fields are passed by reference, so the form and scope objects are shared and edits to
     * them show in both instances.
     */
    fun cloneWithDocumentId(documentId: String): DocumentMetadata =
        DocumentMetadata(documentId, name, type, form, appScopeInfo, parameterDocumentId)

    /**
     * Exact, case-sensitive match, and several types share one screen type: Template-Form,
     * Template-Cells and Template-Redirections all give RECORD. Template-Search, Template-Sections
     * and a null type return null.
     */
    fun getAnalyticsScreenType(): String? = when (type) {
        "Template-Browser" -> ScreenType.BROWSER.value
        "Template-Redirections" -> ScreenType.RECORD.value
        "Template-Calendar2" -> ScreenType.CALENDAR2.value
        "Template-Map" -> ScreenType.MAP.value
        "Template-Custom-Map" -> ScreenType.CUSTOM_MAP.value
        "Template-Calendar" -> ScreenType.CALENDAR.value
        "Template-MasterDetail" -> ScreenType.LIST.value
        "Template-Cells" -> ScreenType.RECORD.value
        "Template-Chart" -> ScreenType.CHART_TEMPLATE.value
        "Template-Form" -> ScreenType.RECORD.value
        "Template-List" -> ScreenType.LIST.value
        "Template-Activity-Stream" -> ScreenType.RECORD.value
        "Template-Parameter" -> ScreenType.INPUT_FROM.value
        else -> null
    }

    companion object {
        // Document type names mapped to the template used to show them
        private val templateTypeMap = mapOf(
            "Template-Cells" to TemplateType.CELLS,
            "Template-Activity-Stream" to TemplateType.ACTIVITY_STREAM,
            "Template-Redirections" to TemplateType.REDIRECTIONS,
            "Template-Browser" to TemplateType.URL,
            "Template-Calendar" to TemplateType.CALENDAR,
            "Template-Calendar2" to TemplateType.CALENDAR2,
            "Template-List" to TemplateType.LIST,
            "Template-MasterDetail" to TemplateType.LIST,
            "Template-Map" to TemplateType.MAP,
            "Template-Form" to TemplateType.FORM,
            "Template-Search" to TemplateType.SEARCH,
            "Template-Chart" to TemplateType.CHART,
            "Template-Sections" to TemplateType.ITEM_SECTIONS
        )
    }

    /**
     * Reads only the first section; returns an empty list when the form, its sections or that
     * section's fields are null, or sections is empty.
     */
    fun getParamFields(): List<ParamFieldModel> {
        return form?.sections?.getOrNull(0)?.fields ?: emptyList()
    }

    /**
     * Recomputed on each access; a null type, like any unlisted string such as Template-Parameter,
     * falls back to UNKNOWN.
     */
    val templateType: TemplateType
        get() = templateTypeMap.getOrDefault(type ?: "", TemplateType.UNKNOWN)
}
