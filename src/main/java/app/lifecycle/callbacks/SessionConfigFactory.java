/*
 * Builds a DebugActivityCallbacks for Dagger from an AccessibilityHelper, a RestCallHistoryStore
 * and a MetricsCallback. All three are resolved on each get() call and passed to the constructor
 * in declaration order. The injected types decide what is supplied; the provider names only label
 * the constructor slots.
 */
package app.lifecycle.callbacks;

import app.injection.debug.AccessibilityHelper;

import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore;

import jsmetrics.MetricsCallback;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionConfigFactory implements Factory<DebugActivityCallbacks> {
  private final Provider<AccessibilityHelper> debugPreferencesProvider;

  private final Provider<RestCallHistoryStore> networkMetricsRepositoryProvider;

  private final Provider<MetricsCallback> jsMetricsManagerProvider;

  public SessionConfigFactory(Provider<AccessibilityHelper> debugPreferencesProvider,
      Provider<RestCallHistoryStore> networkMetricsRepositoryProvider, Provider<MetricsCallback> jsMetricsManagerProvider) {
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.networkMetricsRepositoryProvider = networkMetricsRepositoryProvider;
    this.jsMetricsManagerProvider = jsMetricsManagerProvider;
  }

  public static SessionConfigFactory create(
      Provider<AccessibilityHelper> debugPreferencesProvider, Provider<RestCallHistoryStore> networkMetricsRepositoryProvider,
      Provider<MetricsCallback> jsMetricsManagerProvider) {
    return new SessionConfigFactory(debugPreferencesProvider, networkMetricsRepositoryProvider, jsMetricsManagerProvider);
  }

  /**
   * Static, so the same construction can run with values already in hand. The three parameter
   * types all differ, so swapping arguments would not compile.
   */
  public static DebugActivityCallbacks newInstance(AccessibilityHelper debugPreferences,
      RestCallHistoryStore networkMetricsRepository, MetricsCallback jsMetricsManager) {
    return new DebugActivityCallbacks(debugPreferences, networkMetricsRepository, jsMetricsManager);
  }

  @Override
  public DebugActivityCallbacks get() {
    // Each call resolves all three providers and builds a new callbacks object.
    return newInstance(debugPreferencesProvider.get(), networkMetricsRepositoryProvider.get(), jsMetricsManagerProvider.get());
  }
}
