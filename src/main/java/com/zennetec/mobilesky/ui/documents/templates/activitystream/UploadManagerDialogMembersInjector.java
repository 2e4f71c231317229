package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import app.resources2.AlertDialogFactory;

import app.model.ThemeColors;

/**
 * Each method assigns one field of the dialog directly; analytics is kept as a lazy handle, not a
 * resolved tracker.
 */
public final class UploadManagerDialogMembersInjector implements MembersInjector<UploadManagerDialog> {
  public static void injectAnalytics(UploadManagerDialog instance, javax.inject.Provider<AppseeAnalyticsTracker> analytics) {
    instance.analytics = analytics;
  }

  public static void injectIsUploading(UploadManagerDialog instance, LiveData<Boolean> isUploading) {
    instance.isUploading = isUploading;
  }

  public static void injectMessenger(UploadManagerDialog instance, ActivityStreamUtils messenger) {
    instance.messenger = messenger;
  }

  public static void injectUploadItems(UploadManagerDialog instance, LiveData<ThemeColors> uploadItems) {
    instance.uploadItems = uploadItems;
  }

  public static void injectUploadOptions(UploadManagerDialog instance, AlertDialogFactory uploadOptions) {
    instance.uploadOptions = uploadOptions;
  }
}
