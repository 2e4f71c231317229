/*
 * Builds an AnalyticsReporter for Dagger and decides, per dependency, when it is resolved. The
 * page and authentication providers are passed through unresolved, so the reporter looks them up
 * on every event and session check. The user properties provider is wrapped in DoubleCheck.lazy,
 * so the repository is fetched at first use and then kept for that reporter. The other six
 * dependencies are resolved once inside get(). Each get() returns a new reporter with its own
 * application id and session id state.
 */
package com.zennetec.sdk.analytics;

import android.content.res.Resources;

import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserPropertiesRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.DeviceInfo;

public final class AnalyticsReporterFactory implements Factory<AnalyticsReporter> {
  /**
   * Named layoutProvider here, but the reporter receives it as pageProvider.
   */
  private final Provider<PageWithData> layoutProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserPropertiesRepository> propertiesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AnalyticsPrefs> appLaunchStateProvider;

  private final Provider<ChatSession> settingsProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AuthenticationManager> authProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsManagerProvider;

  public AnalyticsReporterFactory(Provider<PageWithData> layoutProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserPropertiesRepository> propertiesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<AnalyticsPrefs> appLaunchStateProvider,
      Provider<ChatSession> settingsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticationManager> authProvider,
      Provider<AppseeAnalyticsTracker> analyticsManagerProvider) {
    this.layoutProvider = layoutProvider;
    this.resourcesProvider = resourcesProvider;
    this.propertiesProvider = propertiesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appLaunchStateProvider = appLaunchStateProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.authProvider = authProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static AnalyticsReporterFactory create(Provider<PageWithData> layoutProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserPropertiesRepository> propertiesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<AnalyticsPrefs> appLaunchStateProvider,
      Provider<ChatSession> settingsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticationManager> authProvider,
      Provider<AppseeAnalyticsTracker> analyticsManagerProvider) {
    return new AnalyticsReporterFactory(layoutProvider, resourcesProvider, propertiesProvider, deviceInfoProvider, appLaunchStateProvider, settingsProvider, analyticsTrackerProvider, authProvider, analyticsManagerProvider);
  }

  /**
   * Takes javax.inject providers and a Lazy, matching the reporter's constructor rather than this
   * factory's fields.
   */
  public static AnalyticsReporter newInstance(javax.inject.Provider<PageWithData> layout,
      Resources resources, Lazy<UserPropertiesRepository> properties,
      DeviceInfo deviceInfo, AnalyticsPrefs appLaunchState, ChatSession settings,
      AnalyticsTracker analyticsTracker, javax.inject.Provider<AuthenticationManager> authProvider,
      AppseeAnalyticsTracker analyticsManager) {
    return new AnalyticsReporter(layout, resources, properties, deviceInfo, appLaunchState, settings, analyticsTracker, authProvider, analyticsManager);
  }

  @Override
  public AnalyticsReporter get() {
    // DoubleCheck.lazy keeps the first repository it resolves, so repeated isAnonymous and
    // getUserSysId calls on one reporter see the same instance.
    return newInstance(layoutProvider, resourcesProvider.get(), DoubleCheck.lazy(propertiesProvider), deviceInfoProvider.get(), appLaunchStateProvider.get(), settingsProvider.get(), analyticsTrackerProvider.get(), authProvider, analyticsManagerProvider.get());
  }
}
