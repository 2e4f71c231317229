package com.zennetec.nowchat.ui

/**
 * Sealed so a when over the network state must cover both success and error.
 */
internal sealed class NetworkState {
    object NetworkSuccessState : NetworkState()
    /**
     * Data class that captures network error
     * @param errorText  to show in event of error
     */
    data class NetworkErrorState(val errorText: String) : NetworkState()
}
