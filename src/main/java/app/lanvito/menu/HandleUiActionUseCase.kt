/*
 * Reacts to a visibility action by recording it as the last action in the internal state, then
 * deciding whether the assist entry point is shown.
 */
package app.lanvito.menu

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import com.zennetec.mobilesky.parameter.lanviTo.repository.ParameterNowAssistRepository
import app.ui.state.ParameterAction
import app.ui.state.ParameterInternalState
import app.ui.state.ParameterState as ParameterNowAssistState
import kotlin.text.isBlank

class HandleUiActionUseCase @Inject constructor(
    private val parameterLanviToRepository: ParameterNowAssistRepository
) {

    fun handleAction(
        parameterLanviToStateFlow: MutableStateFlow<ParameterNowAssistState>,
        internalStateFlow: MutableStateFlow<ParameterInternalState>,
        action: ParameterAction.Visibility
    ) {
        internalStateFlow.value = internalStateFlow.value.copy(
            lastAction = action
        )
        // A hide clears the state only when it is plain Visible, so an open bottom sheet or any
        // other state survives a hide.
        if (action.isVisible.not()) {
            if (parameterLanviToStateFlow.value == ParameterNowAssistState.Visible) {
                parameterLanviToStateFlow.value = ParameterNowAssistState.Cleared
            }
        } else if (parameterLanviToRepository.isAssistEnabled &&
            internalStateFlow.value.text.isBlank().not() &&
            parameterLanviToStateFlow.value !is ParameterNowAssistState.BottomSheetState
        ) {
            // Showing requires assist to be enabled, non-blank internal text and no bottom sheet
            // already open; otherwise the state is left as it is.
            parameterLanviToStateFlow.value = ParameterNowAssistState.Visible
        }
    }
}
