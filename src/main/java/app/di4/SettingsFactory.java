package app.di4;

import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.TimingTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies a TimingTracker from the session manager via provideSdkSettings.
 */
public final class SettingsFactory implements Factory<TimingTracker> {
  private final AppModule module;

  private final Provider<SdkSessionManager> session;

  public SettingsFactory(AppModule module, Provider<SdkSessionManager> session) {
    this.module = module;
    this.session = session;
  }

  public static SettingsFactory create(AppModule module, Provider<SdkSessionManager> session) {
    return new SettingsFactory(module, session);
  }

  /**
   * Unlike the other factories here, the result is returned directly without passing through j.f.
   */
  public static TimingTracker provide(AppModule module, SdkSessionManager session) {
    return module.provideSdkSettings(session);
  }

  @Override
  public TimingTracker get() {
    return provide(module, session.get());
  }
}
