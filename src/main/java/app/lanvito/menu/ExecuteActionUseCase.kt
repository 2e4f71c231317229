/*
 * Runs a refine request through the repository and turns the outcome into a new UI state. On
 * success the refinements go to the transformer as a Refined event, and the resulting state is
 * published. If the refine fails, the transformer gets an Error event, and its state is published
 * followed by an Error side effect. If a transform itself fails, the error is logged and the Error
 * side effect is emitted, and the state is left unchanged.
 */
package app.lanvito.menu

import app.ui.model.NavItem
import indoormap.logging.MultiLoggerWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.zennetec.mobilesky.parameter.lanviTo.repository.ParameterNowAssistRepository
import app.ui.state.UiStateTransformer
import app.ui.event.UiTransformEvent
import app.ui.state.ParameterSideEffect
import app.ui.state.ParameterState as ParameterNowAssistState

class ExecuteActionUseCase @Inject constructor(
    private val parameterLanviToRepository: ParameterNowAssistRepository,
    private val uiStateTransformer: UiStateTransformer,
    private val multiLoggerWrapper: MultiLoggerWrapper
) {

    // Logs a failed state transform and reports a generic error to the UI.
    private suspend fun handleTransformError(
        throwable: Throwable,
        sideEffect: MutableSharedFlow<ParameterSideEffect>
    ) {
        multiLoggerWrapper.logError(throwable, "invalid state transform: $throwable")
        sideEffect.emit(ParameterSideEffect.Error)
    }

    suspend operator fun invoke(
        stateFlow: MutableStateFlow<ParameterNowAssistState>,
        fullText: String,
        textToRefine: String,
        refineAction: NavItem.RootItem,
        sideEffect: MutableSharedFlow<ParameterSideEffect>
    ) {
        // mapCatching turns an exception thrown inside its block into a failure. So the onFailure
        // path below runs both for a failed refine and for an exception thrown while transforming
        // or emitting the refined state.
        parameterLanviToRepository.refine(
            parameter = refineAction,
            fullText = fullText,
            partialText = textToRefine
        ).mapCatching { refinements ->
            uiStateTransformer.transform(
                event = UiTransformEvent.Refined(refinements, refineAction),
                currentState = stateFlow.value
            ).fold(
                onSuccess = {
                    stateFlow.value = it
                },
                onFailure = {
                    handleTransformError(it, sideEffect)
                }
            )
        }.onFailure {
            // The transform reads stateFlow.value at this point, so the Error state is built from
            // whatever state is current when the failure is handled.
            uiStateTransformer.transform(
                event = UiTransformEvent.Error,
                currentState = stateFlow.value
            ).fold(
                onSuccess = { state ->
                    stateFlow.value = state
                    sideEffect.emit(ParameterSideEffect.Error)
                },
                onFailure = { e ->
                    handleTransformError(e, sideEffect)
                }
            )
        }
    }
}
