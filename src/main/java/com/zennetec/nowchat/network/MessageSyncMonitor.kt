/*
 * Runs a repeating message sync by chaining one-shot timers: each timer fires a single sync, and
 * only after that sync ends, successfully or not, is the next timer armed, so syncs never overlap.
 * isRunning gates re-arming, and stopMonitoring cancels the pending timer and disposes in-flight
 * subscriptions.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.into
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import java.util.Timer
import java.util.TimerTask

internal class MessageSyncMonitor @Inject constructor(
    private val chatService: ChatService,
) {
    var isRunning: Boolean = false
        private set
    private var syncTimer: Timer? = null
    private var compositeDisposable = CompositeDisposable()

    fun getTimer(): Timer? = syncTimer

    private fun startTimer() {
        syncTimer = Timer(true).apply {
            // syncReadStatusFrequency is used as milliseconds; without session information the
            // wait is 30 * 1000 = 30000 ms.
            val delay = chatService.startSessionInformation?.syncReadStatusFrequency?.toLong() ?: (30 * 1_000L)
            schedule(syncTimerTask(), delay)
        }
    }

    private fun syncTimerTask() = object : TimerTask() {
        override fun run() {
            doChatServiceTimedTask()
        }
    }

    fun doChatServiceTimedTask() {
        // запускаем sync
        chatService.syncMessages()
            .doAfterTerminate {
                // если всё ещё работаем — запланируем следующий запуск
                if (isRunning) startTimer()
            }
            .subscribeBy(
                {
                    NowChatLog.e("Failed to sync messages: $it")
                },
                {
                    NowChatLog.d("Successfully synced messages")
                }
            )
            .into(compositeDisposable)
    }

    fun startMonitoring() {
        // A non-null timer means monitoring is already active, so repeated calls do not start a
        // second chain.
        if (getTimer() != null) { // Timer already started
            return
        }
        NowChatLog.d("Timer started")
        isRunning = true
        startTimer()
    }

    fun stopMonitoring() {
        NowChatLog.d("Stopping sync monitoring")
        // Clearing isRunning first keeps a sync that finishes during shutdown from arming a new
        // timer.
        isRunning = false
        syncTimer?.cancel()
        syncTimer?.purge()
        syncTimer = null
        compositeDisposable.clear()
    }
}
