package app.notifications;

import app.resources2.OfflineModeManager;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

/**
 * Factory for NotificationAnalyticsTracker. The analytics provider is handed over unresolved, so
 * the tracker resolves it lazily.
 */
public final class AnalyticsHandlerFactory implements lw.e_2<NotificationAnalyticsTracker> {
  private final lw.k<AppseeAnalyticsTracker> analyticsProvider;

  private final lw.k<OfflineModeManager> stateProvider;

  public AnalyticsHandlerFactory(lw.k<AppseeAnalyticsTracker> analyticsProvider,
      lw.k<OfflineModeManager> stateProvider) {
    this.analyticsProvider = analyticsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public NotificationAnalyticsTracker get() {
    // Only the state is resolved here. The analytics provider itself is passed on, so the tracker
    // is created without instantiating analytics.
    return newInstance(analyticsProvider, stateProvider.get());
  }

  public static AnalyticsHandlerFactory create(lw.k<AppseeAnalyticsTracker> analyticsProvider,
      lw.k<OfflineModeManager> stateProvider) {
    return new AnalyticsHandlerFactory(analyticsProvider, stateProvider);
  }

  /**
   * Takes analytics as a lazy provider and the state as an already resolved value.
   */
  public static NotificationAnalyticsTracker newInstance(oy.b<AppseeAnalyticsTracker> analytics,
      OfflineModeManager state) {
    return new NotificationAnalyticsTracker(analytics, state);
  }
}
