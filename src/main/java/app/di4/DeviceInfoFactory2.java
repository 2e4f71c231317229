package app.di4;

import com.zennetec.sdk.AppConstants;
import com.zennetec.sdk.SdkSessionManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies AppConstants derived from the session manager via provideSdkConfig.
 */
public final class DeviceInfoFactory2 implements Factory<AppConstants> {
  private final AppModule module;

  private final Provider<SdkSessionManager> session;

  public DeviceInfoFactory2(AppModule module, Provider<SdkSessionManager> session) {
    this.module = module;
    this.session = session;
  }

  public static DeviceInfoFactory2 create(AppModule module, Provider<SdkSessionManager> session) {
    return new DeviceInfoFactory2(module, session);
  }

  /**
   * The session is resolved once per get() and passed straight through.
   */
  public static AppConstants provide(AppModule module, SdkSessionManager session) {
    return Preconditions.checkNotNullFromProvides(module.provideSdkConfig(session));
  }

  @Override
  public AppConstants get() {
    return provide(module, session.get());
  }
}
