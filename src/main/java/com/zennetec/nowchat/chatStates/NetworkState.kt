package com.zennetec.nowchat.chatStates

/**
 * A network call either succeeded or failed with an error text. There is no in-progress variant.
 */
sealed interface NetworkState : ChatSessionStateItem {
    /** Represents the successful state of network calls */
    data object NetworkSuccessState : NetworkState

    /** Represents the error ([errorText]) state of network calls */
    data class NetworkErrorState(val errorText: String) : NetworkState
}
