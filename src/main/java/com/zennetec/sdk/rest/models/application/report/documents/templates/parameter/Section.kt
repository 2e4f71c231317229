package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A section of a parameter screen page: its inputs and descriptive elements (texts, cards...) in
 * order, and its attributes.
 */
@Parcelize
data class Section(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Label") val label: String? = null,
    @SerializedName("Order") val order: Int? = null,
    @SerializedName("Inputs") val inputs: List<Input?>? = null,
    @SerializedName("DescriptiveElements") val descriptiveElements: List<DescriptiveElement>? = null,
    @SerializedName("Attributes") val attributes: Attributes? = null,
) : Parcelable {

    /** The inputs and descriptive elements of the section by their order (inputs first on equal order). */
    fun getAllInputElements(): List<InputElement> =
        (inputs.orEmpty().filterNotNull() + descriptiveElements.orEmpty())
            .sortedBy { it.order ?: Int.MAX_VALUE }
}
