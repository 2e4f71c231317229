/*
 * Produces AppConstants from a RestClient by calling AppModule.provideDiagnostics. get() resolves
 * the RestClient provider and forwards it to the static provide, which null-checks the result.
 */
package app.di4;

import com.zennetec.sdk.AppConstants;
import com.zennetec.sdk.RestClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceInfoFactory2 implements Factory<AppConstants> {
  private final AppModule module;

  private final Provider<RestClient> session;

  public DeviceInfoFactory2(AppModule module, Provider<RestClient> session) {
    this.module = module;
    this.session = session;
  }

  public static DeviceInfoFactory2 create(AppModule module, Provider<RestClient> session) {
    return new DeviceInfoFactory2(module, session);
  }

  public static AppConstants provide(AppModule module, RestClient session) {
    return Preconditions.checkNotNullFromProvides(module.provideDiagnostics(session));
  }

  @Override
  public AppConstants get() {
    // The RestClient is fetched on every call and never stored, so the module sees whatever
    // instance the RestClient binding yields at that moment.
    return provide(module, session.get());
  }
}
