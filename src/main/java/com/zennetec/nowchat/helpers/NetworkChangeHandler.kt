package com.zennetec.nowchat.helpers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Keeps the session's network state (read by the "No Network" banner and the initial loading
 * tracker) in step with the device, while the chat host is in the foreground. When the network
 * comes back after a loss, the messages sent meanwhile are synced.
 */
class NetworkChangeHandler @Inject constructor(
    private val networkChangeNotifier: NetworkChangeNotifier,
    private val sessionContextDao: SessionContextDao,
    private val chatService: ChatService,
) {
    @Volatile
    private var lastState: NetworkConnectionState? = null

    fun registerForNetworkChangeEvents() {
        networkChangeNotifier.start { connected -> onConnectionChanged(connected) }
    }

    fun unregisterFromNetworkChangeEvents() {
        networkChangeNotifier.stop()
        lastState = null
    }

    /**
     * Runs on the io scheduler: the first report comes from the main thread (onStart) and the
     * session context is a Room table.
     */
    private fun onConnectionChanged(connected: Boolean) {
        Completable.fromAction { applyConnectionState(connected) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { NowChatLog.e("NetworkChangeHandler: could not store the network state: ${it.message}") })
    }

    @Synchronized
    private fun applyConnectionState(connected: Boolean) {
        val state = if (connected) NetworkConnectionState.CONNECTED else NetworkConnectionState.NOT_CONNECTED
        val previous = lastState
        if (state == previous) return
        lastState = state
        NowChatLog.d("NetworkChangeHandler: network is $state")
        sessionContextDao.applyUpdate { networkConnectionState = state }
        if (state == NetworkConnectionState.CONNECTED && previous == NetworkConnectionState.NOT_CONNECTED) {
            chatService.syncMessages()
                .subscribe(
                    { NowChatLog.d("NetworkChangeHandler: synced messages after reconnecting") },
                    { NowChatLog.e("NetworkChangeHandler: sync after reconnecting failed: ${it.message}") },
                )
        }
    }
}
