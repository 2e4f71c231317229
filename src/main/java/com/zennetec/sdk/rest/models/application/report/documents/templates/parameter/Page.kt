package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * Page of a report template; sections, inputs and notes may all be null, and null list entries are
 * skipped rather than failing.
 */
data class Page(

    @SerializedName("Id")
    var id: String? = null,

    @SerializedName("Title")
    var title: String? = null,

    @SerializedName("Order")
    val order: Int? = null,

    @SerializedName("Sections")
    val sections: List<Section>? = null,

    @SerializedName("Notes")
    val notes: List<Note>? = null,

) {

    /**
     * Flattens every section's input elements, including hidden ones; a page with no sections
     * yields an empty list.
     */
    fun getAllInputsElements(): List<InputElement> {
        return sections?.filterNotNull()?.flatMap {
            it.getAllInputElements()
        } ?: emptyList()
    }

    /**
     * Only direct inputs of each section are considered here, unlike the element variants that go
     * through getAllInputElements.
     */
    fun getAllVisibleInputs(): List<Input> {
        return sections?.filterNotNull()?.flatMap {
            it.inputs?.filterNotNull()?.filter {
                !it.hidden
            } ?: emptyList()
        } ?: emptyList()
    }

    fun getAllVisibleInputsElements(): List<InputElement> {
        return sections?.filterNotNull()?.flatMap {
            it.getAllInputElements().filter {
                !it.hidden
            }
        } ?: emptyList()
    }

    // Returns the only visible input of the page if it supports full screen and either enforces
    // embedded values, is a custom map, or is the only element on the page. Otherwise, null returns.
    fun getSingleFullScreenInputInPage(): Input? {
        var inputInPage: Input? = null
        var inlineElementsOnPage = 0
        var hasMultiHiddenInputs = false
        // Counts descriptive elements on sections and inputs, since any of them means the input is
        // not alone on the page.
        sections?.forEach { section ->
            if(section == null) return@forEach

            inlineElementsOnPage = inlineElementsOnPage + (section.descriptiveElements?.size ?: 0)
            section.inputs?.forEach {
                if(it == null) return@forEach

                inlineElementsOnPage = inlineElementsOnPage +
                        (it.descriptiveElements?.size ?: 0)

                if(it.hidden) {
                    // Hidden inputs are not shown in the page view, but the page then
                    // no longer holds a single element only
                    hasMultiHiddenInputs = true
                } else {
                    // Exits at the second visible input, so a page with two visible inputs never
                    // qualifies regardless of type.
                    if(inputInPage != null) {
                        // More than one visible input
                        return null
                    }
                    inputInPage = it
                }
            }
        }

        // Enforced embedded values or a custom map qualify even with other elements present;
        // otherwise the page must hold no descriptive elements and no hidden inputs.
        return if(inputInPage?.isFullScreenSupported() == true && (inputInPage?.attributes?.enforceEmbeddedValues == true ||
                        inputInPage?.type == InputType.CUSTOM_MAP ||
                        (inlineElementsOnPage == 0 && !hasMultiHiddenInputs))) {
            inputInPage
        } else {
            null
        }
    }
}
