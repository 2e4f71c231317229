/*
 * Builds NotificationAnalyticsTracker instances for dependency injection, creating a new tracker
 * on every get.
 */
package app.notifications;

import app.resources2.OfflineModeManager;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

public final class AnalyticsHandlerFactory implements dagger.internal.Factory<NotificationAnalyticsTracker> {
  private final dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final dagger.internal.Provider<OfflineModeManager> stateProvider;

  public AnalyticsHandlerFactory(dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<OfflineModeManager> stateProvider) {
    this.analyticsProvider = analyticsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public NotificationAnalyticsTracker get() {
    // The analytics provider is passed on as it is, unresolved, which leaves resolving it to
    // NotificationAnalyticsTracker. The offline mode manager, by contrast, is resolved here on
    // each get.
    return newInstance(analyticsProvider, stateProvider.get());
  }

  public static AnalyticsHandlerFactory create(dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<OfflineModeManager> stateProvider) {
    return new AnalyticsHandlerFactory(analyticsProvider, stateProvider);
  }

  /**
   * Takes a javax.inject.Provider, and get passes its dagger.internal.Provider in that role.
   */
  public static NotificationAnalyticsTracker newInstance(javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      OfflineModeManager state) {
    return new NotificationAnalyticsTracker(analytics, state);
  }
}
