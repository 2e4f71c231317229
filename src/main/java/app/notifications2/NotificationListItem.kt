/*
 * Wraps one cached notification as a list row, keyed by its request id for diffing.
 */
package app.notifications2

import com.zennetec.mobilesky.repository.PushNotificationItem as NotificationCacheEntry

/**
 * Notification item data, wrapping a [NotificationCacheEntry].
 */
internal data class NotificationListItem(
    val notification: NotificationCacheEntry
) : ListItem() {

    override val type: ItemType = ItemType.NOTIFICATION

    val requestId: String get() = notification.requestId
}
