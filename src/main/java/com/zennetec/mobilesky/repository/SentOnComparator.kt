/*
 * Orders notification entries newest first by sentOn.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.mobilesky.repository.PushNotificationItem as NotificationCacheEntry

internal class SentOnComparator: Comparator<NotificationCacheEntry> {
  override fun compare(a: NotificationCacheEntry, b: NotificationCacheEntry): Int {
    // The arguments are swapped to sort descending: sentOn 5 against 3 gives compareValues(3, 5) <
    // 0, so 5 comes first; a null sentOn sorts last.
    return compareValues(b.pushNotificationWrapper.sentOn, a.pushNotificationWrapper.sentOn)
  }
}
