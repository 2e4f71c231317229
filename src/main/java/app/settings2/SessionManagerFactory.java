/*
 * Builds a SessionManager from a SettingsStore and a CrashlyticsUtils, each pulled from its own
 * provider. create() captures both providers. get() resolves them and hands the results to
 * newInstance(), which runs the constructor.
 */
package app.settings2;

import com.zennetec.sdk.utils.CrashlyticsUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionManagerFactory implements Factory<SessionManager> {
  private final Provider<SettingsStore> settingsProvider;

  private final Provider<CrashlyticsUtils> utilsProvider;

  public SessionManagerFactory(Provider<SettingsStore> settingsProvider,
      Provider<CrashlyticsUtils> utilsProvider) {
    this.settingsProvider = settingsProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public SessionManager get() {
    // Both providers are resolved on every call, settings first and then utils, so each
    // SessionManager receives whatever instances those providers return at that moment.
    return newInstance(settingsProvider.get(), utilsProvider.get());
  }

  public static SessionManagerFactory create(Provider<SettingsStore> settingsProvider,
      Provider<CrashlyticsUtils> utilsProvider) {
    return new SessionManagerFactory(settingsProvider, utilsProvider);
  }

  public static SessionManager newInstance(SettingsStore settings, CrashlyticsUtils utils) {
    return new SessionManager(settings, utils);
  }
}
