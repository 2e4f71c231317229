/*
 * Pairs a parameter template adapter with its optionally bound input elements and an optional id.
 */
package app.parameter.page

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement

data class InputAdapterItem(
    val parameterInputAdapter: ParameterTemplateAdapter,
    val boundInputs: List<InputElement>?,
    val id: String?,
)
