package app.notifications

import android.app.NotificationManager
import com.zennetec.sdk.EventSubject
import com.zennetec.sdk.utils.ReferenceHelper
import javax.inject.Provider

/**
 * Removes the notifications left from another instance: each time [events] signals (the session
 * changed), every shown notification tagged with a label other than the current instance's is
 * cancelled. Created once by AppBootstrap; the subscription lasts for the process.
 */
class StaleNotificationCanceller(
    private val notificationManager: NotificationManager,
    private val referenceHelper: ReferenceHelper,
    private val currentInstanceLabelProvider: Provider<String>,
    events: EventSubject
) {
    init {
        events.events.subscribe { cancelStale() }
    }

    fun cancelStale() {
        val label = currentInstanceLabelProvider.get()
        notificationManager.activeNotifications
            .filter { it.tag != null && it.tag != label }
            .forEach { notificationManager.cancel(it.tag, it.id) }
    }
}
