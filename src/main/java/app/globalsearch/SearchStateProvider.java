/*
 * Dagger factory that wraps the PerformanceTraceReporter from its provider in a new
 * SearchTraceReporter on each get(). This is the same type SearchSessionProvider takes for its
 * view model.
 */
package app.globalsearch;

import talronor.PerformanceTraceReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchStateProvider implements Factory<SearchTraceReporter> {
  private final Provider<PerformanceTraceReporter> stateProvider;

  public SearchStateProvider(Provider<PerformanceTraceReporter> stateProvider) {
    this.stateProvider = stateProvider;
  }

  public static SearchStateProvider create(Provider<PerformanceTraceReporter> stateProvider) {
    return new SearchStateProvider(stateProvider);
  }

  /**
   * Static, so a ready reporter can be wrapped without a factory.
   */
  public static SearchTraceReporter newInstance(PerformanceTraceReporter state) {
    return new SearchTraceReporter(state);
  }

  @Override
  public SearchTraceReporter get() {
    return newInstance(stateProvider.get());
  }
}
