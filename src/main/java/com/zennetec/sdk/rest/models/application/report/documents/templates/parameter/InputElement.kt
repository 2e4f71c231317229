package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * An element of a parameter screen page, an input or a descriptive element: what both share (id, name,
 * label, order...). Its [type] is an [InputType] or a [DescriptiveElementType].
 */
interface InputElement {
    val id: String?
    val name: String?
    val label: String?
    val type: Enum<*>?
    val order: Int?
    val attributes: Attributes?
    val hidden: Boolean
    val isLoading: Boolean
}
