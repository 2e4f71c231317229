/*
 * Reacts to text typed into a parameter field by deciding whether refine actions should be fetched
 * and what the parameter state shows. It first records the text and the triggering parameter in
 * the internal state. It then stops early when the input is not usable, when the record context is
 * missing, or when a fetch has already begun. Otherwise it fetches refine actions and moves the
 * state from Loading to Ready, or emits ShowError.
 */
package app.lanvito.menu

import app.resources2.OfflineModeManager
import app.ui.model.StateTransformException
import indoormap.logging.MultiLoggerWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.zennetec.mobilesky.parameter.lanviTo.repository.ParameterNowAssistRepository
import app.ui.state.ParameterSideEffect
import app.ui.state.ParameterState
import app.ui.state.ParameterInternalState as NowAssistInternalState
import app.ui.state.ParameterEvent

class StringInputEventUseCase @Inject constructor(
    private val offlineModeTracker: OfflineModeManager,
    private val parameterLanviToRepository: ParameterNowAssistRepository,
    private val multiLoggerWrapper: MultiLoggerWrapper
) {

    suspend operator fun invoke(
        action: ParameterEvent.StringInput,
        recordId: String?,
        tableName: String?,
        parameterLanviToStateFlow: MutableStateFlow<ParameterState>,
        internalStateFlow: MutableStateFlow<NowAssistInternalState>,
        sideEffect: MutableSharedFlow<ParameterSideEffect>,
    ) {

        // Without a skill id the event is ignored and no state changes.
        val skillId = action.parameter.attributes?.lanviToSkillId ?: return
        val componentId = action.parameter.attributes?.lanviToComponentId
        // Written before the checks below so the latest text and trigger are kept even when the
        // method returns early.
        internalStateFlow.value = internalStateFlow.value.copy(
            additionalPromptText = action.text,
            triggerContext = action.parameter
        )

        // Blank text, offline mode or a typing buffer not ready all hide the prompt, but a refine
        // already underway is left as it is.
        if (action.text.isBlank() || offlineModeTracker.isOffline || !internalStateFlow.value.typingBufferManager.isReadyToProceed) {
            if (parameterLanviToStateFlow.value !is ParameterState.Refining) {
                parameterLanviToStateFlow.value = ParameterState.Hidden
            }
            return
        }

        // Both values are required by the fetch, so a missing one is logged as a Timeout and
        // reported to the user instead.
        if (recordId == null || tableName == null) {
            multiLoggerWrapper.logError(
                StateTransformException.Timeout,
                "missing required parameters. table: $tableName. record: $recordId"
            )
            sideEffect.emit(ParameterSideEffect.ShowError)
            return
        }

        // A fetch that has already started is not repeated. The state becomes Ready only if
        // actions are already present, and otherwise stays unchanged.
        if (parameterLanviToRepository.isFetchStarted()) {
            if (parameterLanviToRepository.hasRefineActions()) {
                parameterLanviToStateFlow.value = ParameterState.Ready
            }
            return
        }

        parameterLanviToStateFlow.value = ParameterState.Loading
        val result = parameterLanviToRepository.fetchRefineActions(
            id = skillId,
            componentId = componentId,
            recordId = recordId,
            tableName = tableName
        )
        // On failure this method leaves the state at Loading and emits ShowError.
        if (result.isSuccess) {
            parameterLanviToStateFlow.value =
                ParameterState.Ready
        } else {
            sideEffect.emit(ParameterSideEffect.ShowError)
        }

        // Actions held by the repository still switch the state to Ready, even after a failed
        // result.
        if (parameterLanviToRepository.hasRefineActions()) {
            parameterLanviToStateFlow.value = ParameterState.Ready
        }
    }

}
