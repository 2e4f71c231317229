package com.zennetec.nowchat

import android.os.Handler
import com.zennetec.nowchat.network.UnreadMessagesPollingSubscriber
import com.zennetec.nowchat.repo.UnreadMessageCountRepo
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Reads the unread message count every [init] interval while someone is subscribed, and tells
 * the subscribers; [pollImmediate] reads it at once.
 */
class UnreadMessageCountPoller @Inject constructor(
    private val unreadMessageCountRepo: UnreadMessageCountRepo,
    private val handler: Handler,
) {
    private val subscribers = mutableSetOf<UnreadMessagesPollingSubscriber>()
    private var intervalMillis: Long = DEFAULT_INTERVAL_MILLIS
    private var request: Disposable? = null
    private val pollTask = Runnable { poll() }

    /** True while subscribers are polled. */
    val isPolling: Boolean get() = subscribers.isNotEmpty()

    /** Sets the time between two reads. */
    fun init(intervalMillis: Long): UnreadMessageCountPoller = apply { this.intervalMillis = intervalMillis }

    fun isSubscribed(subscriber: UnreadMessagesPollingSubscriber): Boolean = subscriber in subscribers

    /** Adds [subscriber]; the first one starts the polling. */
    fun subscribe(subscriber: UnreadMessagesPollingSubscriber) {
        val wasPolling = isPolling
        subscribers += subscriber
        if (!wasPolling) pollImmediate()
    }

    /** Removes [subscriber]; the polling stops with the last one. */
    fun unsubscribe(subscriber: UnreadMessagesPollingSubscriber) {
        subscribers -= subscriber
        if (!isPolling) {
            handler.removeCallbacks(pollTask)
            request?.dispose()
        }
    }

    /** Reads the count now, then again after the interval. */
    fun pollImmediate() {
        if (!isPolling) return
        handler.removeCallbacks(pollTask)
        poll()
    }

    /**
     * The chat was opened, so its messages count as read: drops a read still under way (its count is from before)
     * and tells the subscribers the count is 0; the next read brings the server's count again.
     */
    fun clearCount() {
        request?.dispose()
        handler.post { subscribers.toList().forEach { it.unreadMessagesCountDidChange(0) } }
    }

    private fun poll() {
        request?.dispose()
        request = unreadMessageCountRepo.fetchUnreadMessageCount().subscribe(
            { count -> handler.post { subscribers.toList().forEach { it.unreadMessagesCountDidChange(count) } } },
            { error -> NowChatLog.e("Unread message count poll failed", error) },
        )
        if (isPolling) handler.postDelayed(pollTask, intervalMillis)
    }

    private companion object {
        const val DEFAULT_INTERVAL_MILLIS = 30_000L
    }
}
