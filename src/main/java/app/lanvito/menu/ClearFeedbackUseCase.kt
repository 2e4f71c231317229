/*
 * Clears the repository's selection, then resets feedback in the state flow the caller passes in.
 * An Items state holding at least one Selectable item becomes a Show state that keeps its input
 * and details; any other state becomes Cleared.
 */
package app.lanvito.menu

import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import app.ui.state.NowAssistItem
import com.zennetec.mobilesky.parameter.lanviTo.repository.ParameterNowAssistRepository
import app.ui.state.ParameterState as ParameterNowAssistState

class ClearFeedbackUseCase @Inject constructor(
    private val parameterLanviToRepository: ParameterNowAssistRepository
) {

    suspend fun clearFeedbackSelection(
        stateFlow: MutableStateFlow<ParameterNowAssistState>
    ) {
        parameterLanviToRepository.clearSelection()
        val currentState = stateFlow.value
        // Example: an Items state with two Selectable entries and one other entry becomes Show
        // with just those two. An Items state with no Selectable entries falls through to Cleared.
        if (currentState is ParameterNowAssistState.BottomSheetState.Items &&
            currentState.items.any { it is NowAssistItem.Selectable }
        ) {
            // Non-Selectable items are dropped, and every kept item is marked with
            // isFeedbackActive set to false.
            stateFlow.value = ParameterNowAssistState.BottomSheetState.Items.Show(
                currentState.input,
                currentState.items.filterIsInstance<NowAssistItem.Selectable>()
                    .map { it.copy(isFeedbackActive = false) },
                currentState.details
            )
        } else {
            stateFlow.value = ParameterNowAssistState.Cleared
        }
    }
}
