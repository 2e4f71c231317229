/*
 * Turns the outbox sync manager's SyncResult stream into SyncProgressContract states for the
 * dialog. A MediatorLiveData starts at IdleState and passes each syncResult emission through
 * updateState, which maps the status to one state. For request failures it checks connectivity at
 * that moment to choose between a no-connection state and a server-error state.
 */
package com.zennetec.mobilesky.offline.syncProgress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.ui.offline.OutboxSyncManager
import com.zennetec.mobilesky.ui.offline.SyncResult
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import javax.inject.Inject

class SyncProgressViewModel @Inject constructor(
    private val outboxSyncManager: OutboxSyncManager,
    private val connectivityHelper: NetworkConnectivityMonitor
) : ViewModel() {

    /**
     * Built as a MediatorLiveData so addSource can be used. The source is observed only while this
     * LiveData has active observers, so results are picked up while the dialog observes it.
     */
    private val state: MutableLiveData<SyncProgressContract.State> = MediatorLiveData<SyncProgressContract.State>().apply {
        value = SyncProgressContract.State.IdleState
        addSource(outboxSyncManager.syncResult, ::handleSyncResult)
    }

    fun getState(): LiveData<SyncProgressContract.State> = state

    private fun handleSyncResult(syncResult: SyncResult) {
        state.updateState(syncResult)
    }

    private fun MutableLiveData<SyncProgressContract.State>.updateState(syncResult: SyncResult) {
        when (syncResult.status) {
            SyncResult.Status.ALERT -> value =
                SyncProgressContract.State.Alert(syncResult.alerts.orEmpty())
            SyncResult.Status.ERROR -> value = SyncProgressContract.State.FailureState.ErrorState
            SyncResult.Status.SUCCESS -> value = SyncProgressContract.State.SuccessState
            SyncResult.Status.REQUEST_FAILED -> {
                // Connectivity is checked when the result arrives. For example, REQUEST_FAILED
                // with hasInternet() false gives NoConnectionState, and with true gives
                // ServerErrorState.
                value = if(!connectivityHelper.hasInternet())
                    SyncProgressContract.State.FailureState.RequestFailedState.NoConnectionState
                else
                    SyncProgressContract.State.FailureState.RequestFailedState.ServerErrorState
            }
        }
    }
}
