/*
 * Computes each transition with a single `when` over the event, and each event kind is accepted
 * only from one group of states: Refine from a Suggestion, Refined and Error from any Refining
 * state, InputChanged from a shown sheet. Any other pairing gives null. The transformer keeps no
 * state, so callers pass the current state in and keep whatever a success returns.
 */
package app.ui.state

import app.ui.event.UiTransformEvent
import app.ui.model.StateTransformException
import javax.inject.Inject

/**
 * The Now Assist state machine: the next state for an event, or InvalidStateTransform when the
 * event does not fit the current state.
 */
class UiStateTransformer @Inject constructor() {

    fun transform(event: UiTransformEvent, currentState: ParameterState): Result<ParameterState> {
        val next: ParameterState? = when (event) {
            is UiTransformEvent.Refine ->
                if (currentState is ParameterState.Refining.Suggestion) ParameterState.Refining.InProgress else null
            is UiTransformEvent.Refined ->
                if (currentState is ParameterState.Refining) {
                    // The sheet opens with no input, and refinements keep their order: two
                    // refinements give two Selectable rows carrying their text and id.
                    ParameterState.BottomSheetState.Items.Show(
                        input = null,
                        items = event.refinements.map { NowAssistItem.Selectable(text = it.text, responseId = it.id) },
                        details = event.refineAction
                    )
                } else null
            UiTransformEvent.Error ->
                if (currentState is ParameterState.Refining) ParameterState.Ready else null
            is UiTransformEvent.InputChanged ->
                if (currentState is ParameterState.BottomSheetState.Items.Show) currentState.copy(input = event.input) else null
        }
        return if (next != null) {
            Result.success(next)
        } else {
            Result.failure(StateTransformException.InvalidStateTransform(currentState, event))
        }
    }
}
