package app.injection.debug;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that hands AppState the accessibility helper provider itself, so AppState decides when to
 * resolve the helper.
 */
public final class DebugSessionHolderFactory implements Factory<AppState> {
  private final Provider<AccessibilityHelper> accessibilityHelperProvider;

  public DebugSessionHolderFactory(Provider<AccessibilityHelper> accessibilityHelperProvider) {
    this.accessibilityHelperProvider = accessibilityHelperProvider;
  }

  @Override
  public AppState get() {
    // The provider itself is handed over, not a resolved helper.
    return provideDebugSessionHolder(accessibilityHelperProvider);
  }

  public static DebugSessionHolderFactory create(Provider<AccessibilityHelper> accessibilityHelperProvider) {
    return new DebugSessionHolderFactory(accessibilityHelperProvider);
  }

  /**
   * This accepts a javax.inject.Provider, the same type the accessibilityHelperProvider field is passed as in get().
   */
  public static AppState provideDebugSessionHolder(javax.inject.Provider<AccessibilityHelper> accessibilityHelperProvider) {
    return new AppState(accessibilityHelperProvider);
  }
}
