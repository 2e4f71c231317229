package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import app.upload.TypeFilter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The attributes of an input of a parameter screen: how it is drawn and searched, its limits
 * (min, max, step, length, entries, date ranges), what it depends on, its default value and the
 * texts it shows. Numbers the instance may send as text stay text ([min], [max], [maxLength]...).
 * Gson reads it through AttributesDeserializer, which accepts the keys in any case.
 */
@Parcelize
data class Attributes(
    @SerializedName("renderType") val renderType: RenderType? = null,
    @SerializedName("multiSelect") val multiSelect: Boolean? = null,
    @SerializedName("inline") val inline: Boolean? = null,
    @SerializedName("inlineChoiceMaxItems") val inlineChoiceMaxItems: Int? = null,
    @SerializedName("field") val field: String? = null,
    @SerializedName("dependentFieldName") val dependentFieldName: String? = null,
    @SerializedName("dependentInputId") val dependentInputId: String? = null,
    @SerializedName("sourceFieldName") val sourceFieldName: String? = null,
    @SerializedName("getDataFromParent") val getDataFromParent: Boolean? = null,
    @SerializedName("enableSearch") val enableSearch: Boolean? = null,
    @SerializedName("searchType") val searchType: String? = null,
    @SerializedName("searchPlaceHolder") val searchPlaceHolder: String? = null,
    @SerializedName("descriptionRenderType") val descriptionRenderType: String? = null,
    @SerializedName("defaultValue") val defaultValue: String? = null,
    @SerializedName("readOnlyModeAlternativeLabel") val readOnlyModeAlternativeLabel: String? = null,
    @SerializedName("min") val min: String? = null,
    @SerializedName("max") val max: String? = null,
    @SerializedName("stepSize") val stepSize: String? = null,
    @SerializedName("enforceStepSize") val enforceStepSize: Boolean? = null,
    @SerializedName("maxLength") val maxLength: String? = null,
    @SerializedName("maxEntries") val maxEntries: String? = null,
    @SerializedName("minRangeDays") val minRangeDays: Int? = null,
    @SerializedName("maxRangeDays") val maxRangeDays: Int? = null,
    @SerializedName("minRangeHours") val minRangeHours: Int? = null,
    @SerializedName("maxRangeHours") val maxRangeHours: Int? = null,
    @SerializedName("requiredFormatRegex") val requiredFormatRegex: String? = null,
    @SerializedName("customErrorMessage") val customErrorMessage: String? = null,
    @SerializedName("showDeleteAll") val showDeleteAll: Boolean? = null,
    @SerializedName("confirmDeletion") val confirmDeletion: Boolean? = null,
    @SerializedName("skipValidationWhenHidden") val skipValidationWhenHidden: Boolean? = null,
    @SerializedName("isOverlay") val isOverlay: Boolean? = null,
    @SerializedName("hideSectionIfDescriptiveOnly") val hideSectionIfDescriptiveOnly: Boolean? = null,
    @SerializedName("enforceEmbeddedValues") val enforceEmbeddedValues: Boolean? = null,
    @SerializedName("disableOblaNexAutoFill") val disableOblaNexAutoFill: Boolean? = null,
    @SerializedName("hiddenAttachmentSources") val hiddenAttachmentSources: String? = null,
    @SerializedName("customMapInputs") val customMapInputs: List<CustomMapInput>? = null,
    @SerializedName("viewId") val viewId: String? = null,
    @SerializedName("lanviToSkillId") val lanviToSkillId: String? = null,
    @SerializedName("lanviToComponentId") val lanviToComponentId: String? = null,
    @SerializedName("screenId") val screenId: String? = null,
    @SerializedName("sectionType") val sectionType: String? = null,
    @SerializedName("mergeWithNextUIElement") val mergeWithNextUIElement: Boolean? = null,
    @SerializedName("mediaHeight") val mediaHeight: String? = null,
    @SerializedName("scaling") val scaling: String? = null,
    @SerializedName("alternativeText") val alternativeText: String? = null,
    @SerializedName("referencePoint") val referencePoint: String? = null,
    @SerializedName("visualStepsEnabled") val visualStepsEnabled: Boolean? = null,
    @SerializedName("decoration") val decoration: Decoration? = null,
    @SerializedName("value") val value: @RawValue Any? = null,
) : Parcelable {

    /** The attachment sources the input's hidden sources list names. */
    @IgnoredOnParcel
    @get:JvmName("getAttachmentSourcesVisibility")
    internal val attachmentSourcesVisibility: TypeFilter
        get() = TypeFilter(hiddenAttachmentSources.orEmpty())

    /**
     * A copy to send back to the instance: text attributes that are blank are left out (the
     * instance reads a blank text as a value), as are custom map inputs without an id.
     */
    fun copyAndStripInvalidBackendAttributes(): Attributes = copy(
        field = field?.takeIf { it.isNotBlank() },
        dependentFieldName = dependentFieldName?.takeIf { it.isNotBlank() },
        dependentInputId = dependentInputId?.takeIf { it.isNotBlank() },
        sourceFieldName = sourceFieldName?.takeIf { it.isNotBlank() },
        searchType = searchType?.takeIf { it.isNotBlank() },
        defaultValue = defaultValue?.takeIf { it.isNotBlank() },
        min = min?.takeIf { it.isNotBlank() },
        max = max?.takeIf { it.isNotBlank() },
        stepSize = stepSize?.takeIf { it.isNotBlank() },
        maxLength = maxLength?.takeIf { it.isNotBlank() },
        maxEntries = maxEntries?.takeIf { it.isNotBlank() },
        viewId = viewId?.takeIf { it.isNotBlank() },
        customMapInputs = customMapInputs?.filter { !it.id.isNullOrBlank() },
    )

    /** An input of the screen a custom map input fills in (e.g. the floor), by its id. */
    @Parcelize
    data class CustomMapInput(
        @SerializedName("id") val id: String? = null,
    ) : Parcelable
}
