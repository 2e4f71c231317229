/*
 * Turns session context records from the DAO and the initial-loading flag into view visibility
 * constants and a NetworkState for the offline banner. The LiveData and Flow banner streams pass
 * each emitted SessionContext through updateNetworkConnectionBanner, which also reads the AMB
 * client's state at that moment. A change in AMB state alone is therefore reflected only when the
 * session context emits again. Blocking view and banner both rely on shouldShowBlockingScreen,
 * which reads the loading tracker's current value instead of observing it.
 */
package com.zennetec.nowchat.ui

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.resources.StringIds
import com.zennetec.amb.AMBClient
import com.zennetec.amb.ConnectionState
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.chatStates.NetworkState
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.repo.SessionContextDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the persisted [SessionContext] to specific UI state depending on network connectivity,
 * the AMB connection state and whether the initial loading is still in progress.
 */
internal class SessionStateUIHandler @Inject constructor(
    sessionContextDao: SessionContextDao,
    private val initialLoadingTracker: InitialLoadingTracker,
    private val resources: Resources,
    private val isDebug: Boolean,
    private val ambClient: AMBClient
) {
    val networkStateBannerLiveData: LiveData<NetworkState> =
        sessionContextDao.getLiveData().map {
            updateNetworkConnectionBanner(it)
        }

    val networkStatusBannerInfo: Flow<NetworkState> =
        sessionContextDao.getLatestSessionContext().map {
            updateNetworkConnectionBanner(it)
        }

    /**
     * Re-evaluated only when the session context emits, so the loading flag turning false does not
     * by itself reveal the blocking view.
     */
    val blockingViewVisibilityLiveData: LiveData<Int> =
        sessionContextDao.getLiveData().map { updateBlockingView(it) }

    /**
     * Follows the loading flag directly: true gives VISIBLE, false gives GONE.
     */
    val progressBarVisibilityLiveData: LiveData<Int> =
        initialLoadingTracker.isInitialLoadingLiveData.map { updateProgressBar(it) }

    private fun shouldShowBlockingScreen(sessionContext: SessionContext?): Boolean {
        // While loading is true the blocking screen is suppressed; a null flag counts as not
        // loading.
        if (initialLoadingTracker.isInitialLoadingLiveData.value == true) return false
        // A null session context compares as not CONNECTED, so after loading a missing record
        // shows the blocking screen.
        return (sessionContext?.networkConnectionState != NetworkConnectionState.CONNECTED)
    }

    private fun updateBlockingView(sessionContext: SessionContext?) =
        if (shouldShowBlockingScreen(sessionContext)) View.VISIBLE
        else View.GONE

    fun updateNetworkConnectionBanner(sessionContext: SessionContext?): NetworkState {
        val networkConnectionState =
            sessionContext?.networkConnectionState ?: NetworkConnectionState.CONNECTED
        val ambState = ambClient.state
        val network =
            if (networkConnectionState == NetworkConnectionState.NOT_CONNECTED) "No Network" else null
        val amb = if (ambState != ConnectionState.Connected) "No AMB" else null

        val networkBanner =
            when {
                // With both down the text is "(No Network, No AMB)"; with neither down it is empty
                // and nothing is logged.
                network != null && amb != null -> "($network, $amb)"
                network != null -> "($network)"
                amb != null -> "($amb)"
                else -> ""
            }

        // In debug builds a missing AMB connection after the initial load is also reported as an error
        val isErrorState = when {
            // The blocking-screen condition wins first; outside debug builds it is the only way to
            // reach the error state.
            shouldShowBlockingScreen(sessionContext) -> true
            isDebug -> {
                // Comparing with false excludes a null flag, so an unset loading state never
                // triggers the debug error.
                ambClient.state != ConnectionState.Connected &&
                        initialLoadingTracker.isInitialLoadingLiveData.value == false
            }
            else -> false
        }
        val offline = resources.getString(StringIds.offlineBanner)

        if (networkBanner.isNotEmpty()) {
            // The warning is logged whenever network or AMB is down, even when the result is the
            // success state, such as AMB down during initial loading.
            NowChatLog.w(message = "$offline: $networkBanner")
        }

        // The error state carries the same offline string used in the log.
        return if (isErrorState) NetworkState.NetworkErrorState(offline)
        else NetworkState.NetworkSuccessState
    }

    private fun updateProgressBar(isInitialLoading: Boolean) =
        if (isInitialLoading) View.VISIBLE
        else View.GONE
}
