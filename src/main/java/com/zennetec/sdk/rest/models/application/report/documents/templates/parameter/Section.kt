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
    /** Optional description shown under the section title (ParameterSectionBinding). */
    @SerializedName("Description") val description: String? = null,
) : Parcelable {

    /** The inputs and descriptive elements of the section by their order (inputs first on equal order). */
    fun getAllInputElements(): List<InputElement> =
        (inputs.orEmpty().filterNotNull() + descriptiveElements.orEmpty())
            .sortedBy { it.order ?: Int.MAX_VALUE }

    /** The elements of the section that are not hidden, in order. */
    val allVisibleInputElements: List<InputElement>
        get() = getAllInputElements().filter { !it.hidden }

    /**
     * The positions among [allVisibleInputElements] that get no divider below them: descriptive
     * elements merged with the next element (a missing merge flag counts as merged, as for their margins).
     */
    val dividerPositionsToSkip: ArrayList<Int>
        get() = allVisibleInputElements.let { elements ->
            elements.indices.filterTo(ArrayList()) { index ->
                val element = elements[index]
                element is DescriptiveElement && element.attributes?.mergeWithNextUIElement != false
            }
        }
}
