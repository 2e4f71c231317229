package app.settings2;

import com.zennetec.sdk.utils.SdkUtils;

import lw.e_2;
import lw.k;

public final class SessionManagerFactory implements e_2<SessionManager> {
  private final k<SettingsStore> settingsProvider;

  private final k<SdkUtils> utilsProvider;

  public SessionManagerFactory(k<SettingsStore> settingsProvider,
      k<SdkUtils> utilsProvider) {
    this.settingsProvider = settingsProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Reads both providers per call and returns a new SessionManager each time; no instance is
   * reused.
   */
  @Override
  public SessionManager get() {
    return newInstance(settingsProvider.get(), utilsProvider.get());
  }

  public static SessionManagerFactory create(k<SettingsStore> settingsProvider,
      k<SdkUtils> utilsProvider) {
    return new SessionManagerFactory(settingsProvider, utilsProvider);
  }

  /**
   * Argument order follows the SessionManager constructor: settings, then utils.
   */
  public static SessionManager newInstance(SettingsStore settings, SdkUtils utils) {
    return new SessionManager(settings, utils);
  }
}
