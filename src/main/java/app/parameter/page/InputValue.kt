/*
 * Pairs one input element with its mutable current value, optional comment text and attachment
 * flag.
 */
package app.parameter.page

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement

data class InputValue<T : InputElement>(
    val inputElement: T,
    var value: Any?,
    var commentValue: String? = null,
    var hasAttachments: Boolean = false
)
