package talronor;

import com.zennetec.sdk.analytics.AppseePerformanceTracker;

/**
 * Hands both trackers to the router as providers, so neither is built until the router asks for
 * it.
 */
public final class TrackerFactory implements dagger.internal.Factory<PerformanceTrackerRouter> {
  private final dagger.internal.Provider<FirebaseTraceTracker> settingsProvider;

  private final dagger.internal.Provider<AppseePerformanceTracker> analyticsProvider;

  public TrackerFactory(dagger.internal.Provider<FirebaseTraceTracker> settingsProvider,
      dagger.internal.Provider<AppseePerformanceTracker> analyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static TrackerFactory create(
      dagger.internal.Provider<FirebaseTraceTracker> settingsProvider,
      dagger.internal.Provider<AppseePerformanceTracker> analyticsProvider) {
    return new TrackerFactory(settingsProvider, analyticsProvider);
  }

  public static PerformanceTrackerRouter newInstance(
      javax.inject.Provider<FirebaseTraceTracker> settingsProvider,
      javax.inject.Provider<AppseePerformanceTracker> analyticsProvider) {
    return new PerformanceTrackerRouter(settingsProvider, analyticsProvider);
  }

  @Override
  public PerformanceTrackerRouter get() {
    // Passing providers instead of instances defers building the trackers.
    return newInstance(settingsProvider, analyticsProvider);
  }
}
