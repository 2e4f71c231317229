/*
 * Reacts to the host app starting and stopping. On stop it stops network-change and sync
 * monitoring, starts a message sync and schedules a 30-second daemon timer that disconnects from
 * AMB and marks the host backgrounded. On start it resumes monitoring, cancels any pending timer
 * and, if the timer already fired, re-establishes the session and syncs messages. The timer field
 * and hostBackgrounded are shared with the timer thread and guarded by synchronizing on this
 * observer. Each handler returns early when NowChat.nowChat is null.
 */
package com.zennetec.nowchat

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.defaultSchedulers
import java.util.Timer
import java.util.TimerTask
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class NowChatLifecycleObserver : LifecycleObserver {
    /**
     * Set in onStop and cleared in onStart; a timer task compares its own timer with this to tell
     * whether it is still current.
     */
    private var backgroundTimer: Timer? = null
    var hostBackgrounded = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onStart() {
        val nowChat = NowChat.nowChat ?: return

        NowChatLog.d("App Lifecycle Starting")

        nowChat.networkChangeHandler?.get()?.registerForNetworkChangeEvents()
        nowChat.messageSyncMonitor?.startMonitoring()

        synchronized(this) {
            // Returning within 30 seconds of stopping cancels the pending AMB disconnect
            backgroundTimer?.cancel()
            backgroundTimer = null
            // True only if the timer fired while stopped, meaning AMB was disconnected and must be
            // set up again.
            if (hostBackgrounded) {
                refreshChat()

                hostBackgrounded = false
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun refreshChat() {
        val nowChat = NowChat.nowChat ?: return

        NowChatLog.d("SnowChat AMB: Reconnecting to amb and updating conversation due to app foregrounding")

        // connectToAmb is false here; the session and conversation are refreshed and then messages
        // are synced once the session call completes.
        // (forceNewSession = false, forceConnect = true): the AMB connection was dropped by the
        // background timer, so it is set up again even though shouldConnectToAmb() says no.
        nowChat.establishUserSession(false, true)
            .andThen(nowChat.chatService.get().syncMessages())
            .subscribeOn(Schedulers.io())
            .subscribe({
                NowChatLog.d("NowChat: Successfully refreshed session")
            }, { err ->
                NowChatLog.e("NowChat: Failed to refreshSession session : ${err.message}")
            })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onStop() {
        val nowChat = NowChat.nowChat ?: return

        NowChatLog.d("App Lifecycle Stopping")

        nowChat.networkChangeHandler?.get()?.unregisterFromNetworkChangeEvents()
        nowChat.messageSyncMonitor?.stopMonitoring()

        // Starts a message sync as the app stops; success and failure are only logged.
        nowChat.chatService?.get()?.syncMessages()
            ?.defaultSchedulers()
            ?.subscribeBy(
                { err ->
                    NowChatLog.e("Error syncing messages while backgrounding")
                },
                { NowChatLog.d("Synced messages while backgrounding") },
            )

        // A daemon timer, so a pending disconnect does not keep the process's threads alive.
        val timer = Timer(true)
        backgroundTimer = timer
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    synchronized(this@NowChatLifecycleObserver) {
                        // A task whose timer was cancelled or replaced leaves the connection alone.
                        if (backgroundTimer !== timer) return
                        disconnectFromAMB()
                        hostBackgrounded = true
                    }
                }
            },
            SECONDS_UNTIL_APP_CONSIDERED_BACKGROUNDED * 1000,
        )
    }

    @SuppressLint("CheckResult")
    internal fun disconnectFromAMB() {
        NowChat.nowChat?.let { nowChat ->
            NowChatLog.d("SnowChat AMB: Disconnecting from amb due to app backgrounding")
            nowChat.chatService?.get()?.disconnectFromAMB()?.subscribeOn(Schedulers.io())?.subscribe(
                {
                    NowChatLog.d("AMB disconnected due to backgrounding")
                },
                { err -> RxUtils.handleError(err) },
            )
        }
    }

    companion object {
        /**
         * Multiplied by 1000 in onStop, giving a 30,000 ms delay before disconnecting.
         */
        private const val SECONDS_UNTIL_APP_CONSIDERED_BACKGROUNDED = 30L
    }
}
