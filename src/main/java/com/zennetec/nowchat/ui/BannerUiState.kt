package com.zennetec.nowchat.ui

import com.zennetec.nowchat.chatStates.ChatAgentState

/** What the banner above the conversation shows. */
sealed class BannerUiState {
    /** Document Q&A is on; [endAction] ends it with a value and its display value. */
    data class DocumentQnaActiveStatus(val endAction: (String, String) -> Unit) : BannerUiState()

    /** Web search is on for [id]; [endAction] turns it off. */
    data class WebSearchActiveStatus(val id: String = "", val endAction: () -> Unit) : BannerUiState()

    /** A live agent takes part in the chat. */
    data class LiveAgentBanner(val state: ChatAgentState.LiveAgentState) : BannerUiState()

    /** The network is lost; [value] says so. */
    data class NetworkErrorBanner(val value: String) : BannerUiState()

    /** No banner. */
    data object HideBanner : BannerUiState()
}
