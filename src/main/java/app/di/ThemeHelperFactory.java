package app.di;

import com.zennetec.sdk.SessionComponent;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.nass.ThemeHelper;

/**
 * Supplies a ThemeHelper built from the SessionComponent through a static AppModule method.
 */
public final class ThemeHelperFactory implements Factory<ThemeHelper> {
  private final Provider<SessionComponent> sessionComponentProvider;

  public ThemeHelperFactory(Provider<SessionComponent> sessionComponentProvider) {
    this.sessionComponentProvider = sessionComponentProvider;
  }

  @Override
  public ThemeHelper get() {
    // The SessionComponent is resolved on every get, so the helper follows the current session.
    return provideThemeHelper(sessionComponentProvider.get());
  }

  public static ThemeHelper provideThemeHelper(SessionComponent sessionComponent) {
    // The static call needs no module instance. The result is not null-checked.
    return AppModule.provideThemeHelper(
            sessionComponent);
  }
}
