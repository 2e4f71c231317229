package app.di;

import com.zennetec.sdk.ChatSession;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.nass.ThemeHelper;

/**
 * Supplies a ThemeHelper built from the ChatSession through a static AppModule method.
 */
public final class ThemeHelperFactory implements Factory<ThemeHelper> {
  private final Provider<ChatSession> sessionComponentProvider;

  public ThemeHelperFactory(Provider<ChatSession> sessionComponentProvider) {
    this.sessionComponentProvider = sessionComponentProvider;
  }

  @Override
  public ThemeHelper get() {
    // The ChatSession is resolved on every get, so the helper follows the current session.
    return provideThemeHelper(sessionComponentProvider.get());
  }

  public static ThemeHelper provideThemeHelper(ChatSession sessionComponent) {
    // The static call needs no module instance. The result is not null-checked.
    return AppModule.provideThemeHelper(
            sessionComponent);
  }
}
