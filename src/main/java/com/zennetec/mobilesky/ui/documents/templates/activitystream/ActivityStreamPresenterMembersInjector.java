package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.mobilesky.utils.OfflineImageLoader;

import dagger.MembersInjector;

public final class ActivityStreamPresenterMembersInjector implements MembersInjector<ActivityStreamViewModel> {
  /**
   * Assigns the field directly, replacing any earlier value.
   */
  public static void injectTracker(ActivityStreamViewModel instance, OfflineImageLoader tracker) {
    instance.tracker = tracker;
  }
}
