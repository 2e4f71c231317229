package app.injection.debug;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that hands AppState the session provider itself, so AppState decides when to resolve the
 * session.
 */
public final class DebugSessionHolderFactory implements Factory<AppState> {
  private final Provider<AccessibilityHelper> sessionProvider;

  public DebugSessionHolderFactory(Provider<AccessibilityHelper> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppState get() {
    // The provider itself is handed over, not a resolved session.
    return provideDebugSessionHolder(sessionProvider);
  }

  public static DebugSessionHolderFactory create(Provider<AccessibilityHelper> sessionProvider) {
    return new DebugSessionHolderFactory(sessionProvider);
  }

  /**
   * This accepts a javax.inject.Provider, the same type the sessionProvider field is passed as in get().
   */
  public static AppState provideDebugSessionHolder(javax.inject.Provider<AccessibilityHelper> session) {
    return new AppState(session);
  }
}
