/*
 * Supplies a UserPropertiesRepository by passing the RestClient from sessionProvider to
 * AppModule.getUserPropertiesRepository on each get.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.properties.UserPropertiesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SdkPropertiesFactory implements Factory<UserPropertiesRepository> {
  private final AppModule module;

  private final Provider<RestClient> sessionProvider;

  public SdkPropertiesFactory(AppModule module, Provider<RestClient> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static SdkPropertiesFactory create(AppModule module,
      Provider<RestClient> sessionProvider) {
    return new SdkPropertiesFactory(module, sessionProvider);
  }

  public static UserPropertiesRepository proxyProvideSdkProperties(AppModule instance,
      RestClient session) {
    // The repository is returned without a null check, so a null from the module reaches the
    // caller.
    return instance.getUserPropertiesRepository(session);
  }

  @Override
  public UserPropertiesRepository get() {
    return proxyProvideSdkProperties(module, sessionProvider.get());
  }
}
