/*
 * Supplies ParameterPerformanceTracker objects, each built around the PerformanceTraceReporter
 * that the single stored provider returns at call time.
 */
package app.parameter2;

import talronor.PerformanceTraceReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParameterPerformanceTrackerFactory implements Factory<ParameterPerformanceTracker> {
  private final Provider<PerformanceTraceReporter> performanceTrackerProvider;

  public ParameterPerformanceTrackerFactory(Provider<PerformanceTraceReporter> performanceTrackerProvider) {
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public ParameterPerformanceTracker get() {
    // Builds a new tracker on every call; this class caches nothing, so any sharing depends on
    // what calls it.
    return newInstance(performanceTrackerProvider.get());
  }

  public static ParameterPerformanceTrackerFactory create(
      Provider<PerformanceTraceReporter> performanceTracker) {
    return new ParameterPerformanceTrackerFactory(performanceTracker);
  }

  public static ParameterPerformanceTracker newInstance(
      PerformanceTraceReporter performanceTracker) {
    return new ParameterPerformanceTracker(performanceTracker);
  }
}
