/*
 * Holds the web search state in a flow starting DISABLED, plus a toggle-visibility flag;
 * updateState and resetState set the flag true exactly when the state is not DISABLED.
 */
package com.zennetec.nowchat.chatStates

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@NowChatScope
class WebSearchStatusRepo @Inject constructor(): ChatStatusRepo<WebSearchState> {

    private val _state = MutableStateFlow(WebSearchState.DISABLED)
    override val observeState = _state

    /**
     * Whether to show the web search toggle button to the user.
     */
    var shouldShowWebSearchToggle: Boolean = false

    override fun updateState(state: WebSearchState) {
        NowChatLog.d("Web Search state: $state")
        // For example, WEB_SEARCH_INACTIVE still shows the toggle, so users can turn search on;
        // only DISABLED hides it.
        if (state == WebSearchState.DISABLED) {
            shouldShowWebSearchToggle = false
        } else {
            shouldShowWebSearchToggle = true
        }
        _state.value = state
    }

    override fun resetState() {
        _state.value = WebSearchState.DISABLED
        shouldShowWebSearchToggle = false
    }
}
