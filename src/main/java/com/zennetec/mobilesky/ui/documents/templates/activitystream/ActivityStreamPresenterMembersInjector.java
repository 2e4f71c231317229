package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.mobilesky.utils.OfflineImageLoader;

import dagger.MembersInjector;

public final class ActivityStreamPresenterMembersInjector implements MembersInjector<ActivityStreamViewModel> {
  private final javax.inject.Provider<OfflineImageLoader> trackerProvider;

  public ActivityStreamPresenterMembersInjector(javax.inject.Provider<OfflineImageLoader> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ActivityStreamViewModel instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Assigns the field directly, replacing any earlier value.
   */
  public static void injectTracker(ActivityStreamViewModel instance, OfflineImageLoader tracker) {
    instance.tracker = tracker;
  }
}
