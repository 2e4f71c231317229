package app.injection.debug;

import lw.e_2;
import lw.k;

/**
 * Factory that hands AppState the session provider itself, so AppState decides when to resolve the
 * session.
 */
public final class DebugSessionHolderFactory implements e_2<AppState> {
  private final k<AccessibilityHelper> sessionProvider;

  public DebugSessionHolderFactory(k<AccessibilityHelper> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppState get() {
    // The provider itself is handed over, not a resolved session.
    return provideDebugSessionHolder(sessionProvider);
  }

  public static DebugSessionHolderFactory create(k<AccessibilityHelper> sessionProvider) {
    return new DebugSessionHolderFactory(sessionProvider);
  }

  /**
   * This accepts oy.b, the same type the sessionProvider field is passed as in get().
   */
  public static AppState provideDebugSessionHolder(oy.b<AccessibilityHelper> session) {
    return new AppState(session);
  }
}
