/*
 * Lens launcher action settings that Gson fills from the named JSON keys and Parceler serializes.
 * Every parameter has a default, which gives the class the no-argument constructor its Parcelable
 * wrapper calls. Those defaults are false for each flag, an empty prompt list and a null
 * attachment limit.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

@Parcel
data class LensLauncherActionModel(
    @SerializedName("EnablePageWiseFillingWithLens")
    val enablePageWiseFillingWithLens: Boolean = false,
    @SerializedName("ShowCustomInstructionsField")
    val showCustomInstructionsField: Boolean = false,
    @SerializedName("OptionalPrompts")
    val optionalPrompts: List<String> = emptyList(),
    @SerializedName("MaxNumberOfAttachments")
    val maxNumberOfAttachments: Int? = null,
    @SerializedName("IgnoreUIRules")
    val ignoreUiRules: Boolean = false,

): BaseActionModel()
