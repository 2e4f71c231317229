/*
 * Sets the caller's state flow to Cleared whatever it held, and touches no repository or other
 * state.
 */
package app.lanvito.menu

import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import app.ui.state.ParameterState as ParameterNowAssistState

class ClearStateUseCase @Inject constructor() {

    suspend fun clearState(
        stateFlow: MutableStateFlow<ParameterNowAssistState>
    ) {
        stateFlow.value = ParameterNowAssistState.Cleared
    }
}
