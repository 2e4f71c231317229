/*
 * Tracks document Q&A state in a StateFlow starting at DISABLED, alongside a plain attachment-icon
 * flag that each update and reset keep in step with it.
 */
package com.zennetec.nowchat.chatStates

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@NowChatScope
class DocumentQnaStatusRepo @Inject constructor(): ChatStatusRepo<DocQnAState> {
    var shouldShowAttachmentIcon: Boolean = false
    private val _state = MutableStateFlow(DocQnAState.DISABLED)
    override val observeState = _state

    override fun updateState(state: DocQnAState) {
        NowChatLog.d("Document QnA state: $state")
        // Both the active and inactive states show the icon; only DISABLED hides it.
        if (state == DocQnAState.DISABLED) {
            shouldShowAttachmentIcon = false
        } else {
            shouldShowAttachmentIcon = true
        }
        _state.value = state
    }

    override fun resetState() {
        _state.value = DocQnAState.DISABLED
        shouldShowAttachmentIcon = false
    }
}
