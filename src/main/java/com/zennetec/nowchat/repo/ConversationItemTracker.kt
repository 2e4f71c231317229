/*
 * Connects plain Kotlin callbacks to Room's InvalidationTracker, so that a callback runs whenever
 * any of the three watched tables changes. The observers map links each lambda to its Room
 * observer, so that removeObserver can unregister the exact object that was added.
 */
package com.zennetec.nowchat.repo

import androidx.room.InvalidationTracker

internal class ConversationItemTracker(val invalidationTracker: InvalidationTracker) {
  val observers = mutableMapOf<() -> Unit, InvalidationTracker.Observer>()
  fun addObserver(observer: () -> Unit) {
    val roomObserver = object : InvalidationTracker.Observer("conversationitem", "StartSessionInformation", "SessionContext") {
      override fun onInvalidated(tables: Set<String>) {
        observer()
      }
    }
    invalidationTracker.addObserver(roomObserver)
    // Adding the same lambda twice replaces the stored entry and unregisters the previous Room
    // observer.
    observers.put(observer, roomObserver)?.let { invalidationTracker.removeObserver(it) }
  }

  /**
   * A lambda that was never added is ignored. Otherwise Room stops notifying before the map entry
   * is dropped.
   */
  fun removeObserver(observer: () -> Unit) {
    observers[observer]?.run {
      invalidationTracker.removeObserver(this)
      observers.remove(observer)
    }
  }
}
