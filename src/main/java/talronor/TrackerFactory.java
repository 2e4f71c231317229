/*
 * Dagger factory for PerformanceTrackerRouter, which receives providers for its Firebase tracker
 * and its analytics tracker rather than instances. get() constructs a new router on each call
 * without resolving either provider, so this factory never builds a tracker.
 */
package talronor;

import com.zennetec.sdk.analytics.AppseePerformanceTracker;

public final class TrackerFactory implements dagger.internal.Factory<PerformanceTrackerRouter> {
  private final dagger.internal.Provider<FirebaseTraceTracker> firebaseTraceTrackerProvider;

  private final dagger.internal.Provider<AppseePerformanceTracker> analyticsProvider;

  public TrackerFactory(dagger.internal.Provider<FirebaseTraceTracker> firebaseTraceTrackerProvider,
      dagger.internal.Provider<AppseePerformanceTracker> analyticsProvider) {
    this.firebaseTraceTrackerProvider = firebaseTraceTrackerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static TrackerFactory create(
      dagger.internal.Provider<FirebaseTraceTracker> firebaseTraceTrackerProvider,
      dagger.internal.Provider<AppseePerformanceTracker> analyticsProvider) {
    return new TrackerFactory(firebaseTraceTrackerProvider, analyticsProvider);
  }

  public static PerformanceTrackerRouter newInstance(
      javax.inject.Provider<FirebaseTraceTracker> firebaseTraceTrackerProvider,
      javax.inject.Provider<AppseePerformanceTracker> analyticsProvider) {
    return new PerformanceTrackerRouter(firebaseTraceTrackerProvider, analyticsProvider);
  }

  @Override
  public PerformanceTrackerRouter get() {
    // Both fields are dagger.internal.Provider values passed where javax.inject.Provider is
    // expected; the call compiles only because the former type is assignable to the latter.
    return newInstance(firebaseTraceTrackerProvider, analyticsProvider);
  }
}
