package talronor;

import com.zennetec.sdk.AnalyticsTracker;

/**
 * Hands both trackers to the router as providers, so neither is built until the router asks for
 * it.
 */
public final class TrackerFactory implements lw.Factory<PerformanceTrackerRouter> {
  private final lw.Provider<FirebaseTraceTracker> settingsProvider;

  private final lw.Provider<AnalyticsTracker> analyticsProvider;

  public TrackerFactory(lw.Provider<FirebaseTraceTracker> settingsProvider,
      lw.Provider<AnalyticsTracker> analyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static TrackerFactory create(
      lw.Provider<FirebaseTraceTracker> settingsProvider,
      lw.Provider<AnalyticsTracker> analyticsProvider) {
    return new TrackerFactory(settingsProvider, analyticsProvider);
  }

  public static PerformanceTrackerRouter newInstance(
      oy.Provider<FirebaseTraceTracker> settingsProvider,
      oy.Provider<AnalyticsTracker> analyticsProvider) {
    return new PerformanceTrackerRouter(settingsProvider, analyticsProvider);
  }

  @Override
  public PerformanceTrackerRouter get() {
    // Passing providers instead of instances defers building the trackers.
    return newInstance(settingsProvider, analyticsProvider);
  }
}
