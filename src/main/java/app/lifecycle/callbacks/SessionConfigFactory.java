package app.lifecycle.callbacks;

import app.injection.debug.AccessibilityHelper;

import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore;

import jsmetrics.MetricsCallback;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new DebugActivityCallbacks on every get(); it caches nothing, so any sharing has to
 * come from how the providers are scoped.
 */
public final class SessionConfigFactory implements Factory<DebugActivityCallbacks> {
  private final Provider<AccessibilityHelper> sessionProvider;

  private final Provider<RestCallHistoryStore> debugProvider;

  private final Provider<MetricsCallback> settingsProvider;

  public SessionConfigFactory(Provider<AccessibilityHelper> sessionProvider,
      Provider<RestCallHistoryStore> debugProvider, Provider<MetricsCallback> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.debugProvider = debugProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionConfigFactory create(
      Provider<AccessibilityHelper> sessionProvider, Provider<RestCallHistoryStore> debugProvider,
      Provider<MetricsCallback> settingsProvider) {
    return new SessionConfigFactory(sessionProvider, debugProvider, settingsProvider);
  }

  /**
   * Lets callers build the object directly from ready values, without going through providers.
   */
  public static DebugActivityCallbacks newInstance(AccessibilityHelper session,
      RestCallHistoryStore debug, MetricsCallback settings) {
    return new DebugActivityCallbacks(session, debug, settings);
  }

  @Override
  public DebugActivityCallbacks get() {
    // The three providers are resolved in constructor order, each call asking every provider
    // again.
    return newInstance(sessionProvider.get(), debugProvider.get(), settingsProvider.get());
  }
}
