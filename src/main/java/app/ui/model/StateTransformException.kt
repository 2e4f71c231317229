/*
 * A closed set of state-transform failures that can be thrown as Throwables. All variants but one
 * are stateless singletons; InvalidStateTransform keeps the old ParameterState and the
 * UiTransformEvent involved.
 */
package app.ui.model

import app.ui.state.ParameterState
import app.ui.event.UiTransformEvent

sealed class StateTransformException : Throwable() {
    /**
     * Each object is built only once, so its stack trace is the one captured at its first use, not
     * at later throws.
     */
    object Unspecified : StateTransformException()

    data class InvalidStateTransform(
        val oldState: ParameterState,
        val uiTransformEvent: UiTransformEvent
    ) : StateTransformException()

    object Cancelled : StateTransformException()

    object Timeout : StateTransformException()

    object Offline : StateTransformException()

    object Unauthorized : StateTransformException()

    object NotFound : StateTransformException()

    object ServerError : StateTransformException()

    object UnknownError : StateTransformException()
}
