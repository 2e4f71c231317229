package app.ui.state

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/** Input events of a parameter screen that feed the Now Assist flow. */
sealed class ParameterEvent {
    /** Text typed into a string input. */
    data class StringInput(val parameter: Input, val text: String) : ParameterEvent()

    /** No input yet: the starting value of the screen's event flow. */
    object Empty : ParameterEvent()
}
