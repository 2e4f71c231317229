/*
 * Supplies an rx.Single<String> from AppModule.getNameProvider, built from the RestClient resolved
 * on each get; the Single itself is returned, not its value, so the string arrives only when a
 * caller subscribes.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StringSourceFactory implements Factory<rx.Single<String>> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public StringSourceFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public rx.Single<String> get() {
    return proxyStringSource(module, sdkProvider.get());
  }

  public static StringSourceFactory create(AppModule module,
      Provider<RestClient> sdkProvider) {
    return new StringSourceFactory(module, sdkProvider);
  }

  public static rx.Single<String> proxyStringSource(AppModule instance,
      RestClient sdkSessionManager) {
    // No null check is made on the returned Single.
    return instance.getNameProvider(sdkSessionManager);
  }
}
