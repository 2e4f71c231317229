/*
 * Copies dependencies into an ActivityStreamFragment's fields. The constructor only stores eight
 * providers. injectMembers calls get() once on each, in a fixed order, and hands the result to a
 * matching static inject method that assigns one fragment field. The static methods can also be
 * called on their own to set a single field without touching the others.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import activitystream.ActivityStreamAdapter;
import dagger.internal.Provider;
import dagger.MembersInjector;
import app.resources2.OfflineModeManager;
import app.model.ThemeColors;

import com.google.gson.Gson;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

public final class ActivityStreamFragmentMembersInjector implements MembersInjector<ActivityStreamFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks them again; whether
   * that yields a new object or a shared one depends on how each provider was bound.
   */
  private final javax.inject.Provider<ActivityStreamAdapter> adapterProvider;
  private final javax.inject.Provider<ApiVersion> attachmentPolicyProvider;
  /**
   * A provider of a provider: the fragment receives the inner Provider, so it only obtains a
   * tracker when it calls get() itself.
   */
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProvider;
  private final javax.inject.Provider<NetworkConnectivityMonitor> connectivityCheckerProvider;
  private final javax.inject.Provider<Gson> gsonProvider;
  private final javax.inject.Provider<OfflineModeManager> connectionStateProvider;
  private final javax.inject.Provider<RestClient> sessionManagerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider;

  /**
   * Nothing is resolved here; the providers are first queried when injectMembers runs.
   */
  public ActivityStreamFragmentMembersInjector(javax.inject.Provider<ActivityStreamAdapter> adapterProvider, javax.inject.Provider<ApiVersion> attachmentPolicyProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProvider, javax.inject.Provider<NetworkConnectivityMonitor> connectivityCheckerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<OfflineModeManager> connectionStateProvider, javax.inject.Provider<RestClient> sessionManagerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider) {
    this.adapterProvider = adapterProvider;
    this.attachmentPolicyProvider = attachmentPolicyProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.gsonProvider = gsonProvider;
    this.connectionStateProvider = connectionStateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.themeLiveDataProvider = themeLiveDataProvider;
  }

  @Override
  public void injectMembers(ActivityStreamFragment instance) {
    // A provider that throws stops the remaining assignments, so later fields stay unset on that
    // fragment.
    injectAdapter(instance, adapterProvider.get());
    injectAttachmentPolicy(instance, attachmentPolicyProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectConnectionState(instance, connectionStateProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectThemeLiveData(instance, themeLiveDataProvider.get());
  }

  /**
   * Assigns the fragment field directly, so the field must be visible from this package; the other
   * inject methods work the same way.
   */
  public static void injectAdapter(ActivityStreamFragment instance,
      ActivityStreamAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectAttachmentPolicy(ActivityStreamFragment instance,
      ApiVersion attachmentPolicy) {
    instance.attachmentPolicy = attachmentPolicy;
  }

  /**
   * Stores the Provider object itself, not a tracker instance.
   */
  public static void injectAnalyticsTracker(ActivityStreamFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectConnectivityChecker(ActivityStreamFragment instance,
      NetworkConnectivityMonitor connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }

  public static void injectGson(ActivityStreamFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConnectionState(ActivityStreamFragment instance,
      OfflineModeManager connectionState) {
    instance.connectionState = connectionState;
  }

  public static void injectSessionManager(ActivityStreamFragment instance,
      RestClient sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * The fragment gets the LiveData holder, so it can observe theme changes over time rather than a
   * single color value.
   */
  public static void injectThemeLiveData(ActivityStreamFragment instance,
      LiveData<ThemeColors> themeLiveData) {
    instance.themeLiveData = themeLiveData;
  }
}
