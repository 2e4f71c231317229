/*
 * Builds a ConversationItemTracker around a Room InvalidationTracker; get() resolves the tracker
 * from its Provider at call time and passes it to the constructor, so each call yields a new
 * ConversationItemTracker.
 */
package com.zennetec.nowchat.repo;

import androidx.room.InvalidationTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConversationItemTracker_Factory implements Factory<ConversationItemTracker> {
  /**
   * Stored unresolved; the InvalidationTracker is not fetched until the first get(), and is
   * fetched again on each later call.
   */
  private final Provider<InvalidationTracker> invalidationTrackerProvider;

  @Override
  public ConversationItemTracker get() {
    return newInstance(invalidationTrackerProvider.get());
  }

  public ConversationItemTracker_Factory(
      Provider<InvalidationTracker> invalidationTrackerProvider) {
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  public static ConversationItemTracker_Factory create(
      Provider<InvalidationTracker> invalidationTrackerProvider) {
    return new ConversationItemTracker_Factory(invalidationTrackerProvider);
  }

  public static ConversationItemTracker newInstance(InvalidationTracker invalidationTracker) {
    return new ConversationItemTracker(invalidationTracker);
  }
}
