/*
 * Tracks whether Now Assist is busy with a user request in a state flow that starts inactive;
 * updateState logs and publishes values, and resetState restores inactive.
 */
package com.zennetec.nowchat.chatStates

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@NowChatScope
class LanviToExecutionStatusRepo @Inject constructor(): ChatStatusRepo<LanviToExecutionState> {

    private val _state = MutableStateFlow(LanviToExecutionState.NOW_ASSIST_EXECUTION_INACTIVE)
    override val observeState: MutableStateFlow<LanviToExecutionState> = _state

    override fun updateState(state: LanviToExecutionState) {
        NowChatLog.d("Now Assist Execution state: $state")
        // A StateFlow skips equal values, so repeating the current state notifies no collector.
        _state.value = state
    }

    override fun resetState() {
        _state.value = LanviToExecutionState.NOW_ASSIST_EXECUTION_INACTIVE
    }

}
