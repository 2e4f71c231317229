/*
 * Exposes LiveData that stays true until the AMB client reports Connected while the stored session
 * reports CONNECTED. It stays false from then on. A MediatorLiveData pairs the client state with
 * the session's network state whenever either source emits. The pair is then mapped through a
 * one-way flag held on the instance.
 */
package com.zennetec.nowchat.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.zennetec.amb.AMBClient
import com.zennetec.amb.ConnectionState
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.repo.SessionContextDao
import dagger.Lazy
import javax.inject.Inject

class InitialLoadingTracker @Inject constructor(
    sessionContextDao: SessionContextDao,
    ambClient: Lazy<AMBClient>
) {
    /**
     * This flag only ever goes from true to false, so later disconnects never bring the loading
     * state back.
     */
    private var isInitialLoading = true

    /**
     * Lazy, so the AMB client is fetched from its Dagger Lazy only when this property is first
     * read.
     */
    val isInitialLoadingLiveData: LiveData<Boolean> by lazy {
        val ambClientLiveData = ambClient.get().stateFlow
        val sessionLiveData: LiveData<SessionContext> = sessionContextDao.getLiveData()

        val ambAndNetworkState = MediatorLiveData<Pair<ConnectionState, NetworkConnectionState?>>().apply {
            addSource(ambClientLiveData.asLiveData()) {
                value = it to (sessionLiveData.value?.networkConnectionState ?: NetworkConnectionState.NOT_CONNECTED)
            }

            addSource(sessionLiveData) {
                // On a session update, the client state comes from its current value rather than
                // an emission. A missing session or a null network state counts as NOT_CONNECTED.
                value = ambClientLiveData.value to (it?.networkConnectionState ?: NetworkConnectionState.NOT_CONNECTED)
            }
        }

        ambAndNetworkState.map { (connectionState, networkConnectionState) ->
            if (connectionState == ConnectionState.Connected && networkConnectionState == NetworkConnectionState.CONNECTED) {
                isInitialLoading = false
            }

            isInitialLoading
        }
    }
}
