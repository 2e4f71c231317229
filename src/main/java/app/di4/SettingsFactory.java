/*
 * Produces a TimingTracker from a RestClient by calling AppModule.provideSdkSettings. get()
 * resolves the RestClient and delegates to the static provide.
 */
package app.di4;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.TimingTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsFactory implements Factory<TimingTracker> {
  private final AppModule module;

  private final Provider<RestClient> session;

  public SettingsFactory(AppModule module, Provider<RestClient> session) {
    this.module = module;
    this.session = session;
  }

  public static SettingsFactory create(AppModule module, Provider<RestClient> session) {
    return new SettingsFactory(module, session);
  }

  /**
   * Unlike the other factories here, the result is returned directly without passing through checkNotNullFromProvides.
   */
  public static TimingTracker provide(AppModule module, RestClient session) {
    return module.provideSdkSettings(session);
  }

  @Override
  public TimingTracker get() {
    // Whatever provideSdkSettings returns, including null, reaches the caller of get() as is, so
    // consumers of this binding cannot rely on a non-null value.
    return provide(module, session.get());
  }
}
