/*
 * Sets two fields on an ActivityStreamViewModel after it is built, attachmentUploader from an
 * OfflineImageLoader provider and attachmentPolicy from an ApiVersion provider. injectMembers
 * resolves both providers on each call; ActivityStreamPresenterFactory calls the static setters
 * directly instead.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.ApiVersion;

import dagger.MembersInjector;

public final class ActivityStreamPresenterMembersInjector implements MembersInjector<ActivityStreamViewModel> {
  private final javax.inject.Provider<OfflineImageLoader> trackerProvider;

  private final javax.inject.Provider<ApiVersion> attachmentPolicyProvider;

  public ActivityStreamPresenterMembersInjector(javax.inject.Provider<OfflineImageLoader> trackerProvider,
      javax.inject.Provider<ApiVersion> attachmentPolicyProvider) {
    this.trackerProvider = trackerProvider;
    this.attachmentPolicyProvider = attachmentPolicyProvider;
  }

  @Override
  public void injectMembers(ActivityStreamViewModel instance) {
    // Each call stores whatever the providers return at that moment, so injecting the same
    // instance again overwrites both fields.
    injectTracker(instance, trackerProvider.get());
    injectAttachmentPolicy(instance, attachmentPolicyProvider.get());
  }

  /**
   * The value is stored in the field attachmentUploader, not in a field named tracker.
   */
  public static void injectTracker(ActivityStreamViewModel instance, OfflineImageLoader tracker) {
    instance.attachmentUploader = tracker;
  }

  /**
   * Assigns the API version whose attachment policy gates the attachment dimension lookup.
   */
  public static void injectAttachmentPolicy(ActivityStreamViewModel instance, ApiVersion attachmentPolicy) {
    instance.attachmentPolicy = attachmentPolicy;
  }
}
