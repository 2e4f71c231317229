/*
 * Fills five fields of an UploadManagerDialog from providers: an analytics tracker provider, a
 * boolean LiveData, an ActivityStreamUtils, a LiveData of ThemeColors and an AlertDialogFactory.
 * injectMembers resolves each provider once per call and hands the value to a static setter that
 * writes a single field. The setters are public so a caller holding values can use them without
 * this injector.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import app.resources2.AlertDialogFactory;

import app.model.ThemeColors;

public final class UploadManagerDialogMembersInjector implements MembersInjector<UploadManagerDialog> {
  private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isUploadingProvider;
  private final javax.inject.Provider<ActivityStreamUtils> messengerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> uploadItemsProvider;
  private final javax.inject.Provider<AlertDialogFactory> uploadOptionsProvider;

  public UploadManagerDialogMembersInjector(javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProvider, javax.inject.Provider<LiveData<Boolean>> isUploadingProvider, javax.inject.Provider<ActivityStreamUtils> messengerProvider, javax.inject.Provider<LiveData<ThemeColors>> uploadItemsProvider, javax.inject.Provider<AlertDialogFactory> uploadOptionsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.isUploadingProvider = isUploadingProvider;
    this.messengerProvider = messengerProvider;
    this.uploadItemsProvider = uploadItemsProvider;
    this.uploadOptionsProvider = uploadOptionsProvider;
  }

  @Override
  public void injectMembers(UploadManagerDialog instance) {
    // analyticsProvider yields another provider, so this get() unwraps only one level. The tracker
    // itself is resolved only when get() is called on analyticsTrackerProvider.
    injectAnalytics(instance, analyticsProvider.get());
    injectIsUploading(instance, isUploadingProvider.get());
    injectMessenger(instance, messengerProvider.get());
    injectUploadItems(instance, uploadItemsProvider.get());
    injectUploadOptions(instance, uploadOptionsProvider.get());
  }

  public static void injectAnalytics(UploadManagerDialog instance, javax.inject.Provider<AppseeAnalyticsTracker> analytics) {
    instance.analyticsTrackerProvider = analytics;
  }

  /**
   * The dialog receives LiveData objects rather than their current values. Because isDark and
   * themeColorsLiveData hold the references, later value changes are visible through those fields.
   */
  public static void injectIsUploading(UploadManagerDialog instance, LiveData<Boolean> isUploading) {
    instance.isDark = isUploading;
  }

  public static void injectMessenger(UploadManagerDialog instance, ActivityStreamUtils messenger) {
    instance.pdfRenderer = messenger;
  }

  public static void injectUploadItems(UploadManagerDialog instance, LiveData<ThemeColors> uploadItems) {
    instance.themeColorsLiveData = uploadItems;
  }

  public static void injectUploadOptions(UploadManagerDialog instance, AlertDialogFactory uploadOptions) {
    instance.themedAlertDialog = uploadOptions;
  }
}
