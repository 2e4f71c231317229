package app.paging

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice

/** Told the new order of the choices of a ranking input each time the user moves one. */
interface ParameterPagingHandler {
    fun onChoicesChanged(choices: List<Choice>)
}
