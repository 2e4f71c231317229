/*
 * Supplies the session id String that the AppModule reads from a RestClient fetched from its
 * provider on every get() call.
 */
package app.di;

import com.zennetec.sdk.RestClient;

public final class StringServiceFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  /**
   * The client is resolved at get() time, so the id comes from whatever RestClient the provider
   * yields then.
   */
  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public StringServiceFactory(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public String get() {
    // Nothing is cached; each call asks the module again.
    return provideStringService(module, sdkAppProvider.get());
  }

  public static StringServiceFactory create(AppModule module,
      dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new StringServiceFactory(module, sdkAppProvider);
  }

  public static String provideStringService(AppModule instance, RestClient sdkApp) {
    // The result is returned without checkNotNullFromProvides, so whatever getSessionId yields reaches the caller
    // unchanged.
    return instance.getSessionIdValue(sdkApp);
  }
}
