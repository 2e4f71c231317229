package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A descriptive element of a parameter screen (a text, rich text, image or card shown between the
 * inputs); its content comes from the template's descriptive element values under its [id].
 */
@Parcelize
data class DescriptiveElement(
    @SerializedName("Id") override val id: String? = null,
    @SerializedName("Name") override val name: String? = null,
    @SerializedName("Label") override val label: String? = null,
    @SerializedName("Type") override val type: DescriptiveElementType? = null,
    @SerializedName("Order") override val order: Int? = null,
    @SerializedName("Attributes") override val attributes: Attributes? = null,
    @SerializedName("IsHidden") override val hidden: Boolean = false,
    @SerializedName("IsLoading") override val isLoading: Boolean = false,
) : InputElement, Parcelable
