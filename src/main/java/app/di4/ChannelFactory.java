/*
 * Supplies a ServiceGraphApi by passing an ApiServiceProvider to
 * SdkProvidersModule.provideSessionState. get() resolves the ApiServiceProvider from its Provider
 * and hands it to the static provide. The static provide lets callers build the value without a
 * factory instance.
 */
package app.di4;

import app.network2.ServiceGraphApi;
import app.network2.ApiServiceProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChannelFactory implements Factory<ServiceGraphApi> {
  private final SdkProvidersModule api;

  private final Provider<ApiServiceProvider> apiServiceProvider;

  public ChannelFactory(SdkProvidersModule api, Provider<ApiServiceProvider> apiServiceProvider) {
    this.api = api;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ChannelFactory create(SdkProvidersModule api, Provider<ApiServiceProvider> apiServiceProvider) {
    return new ChannelFactory(api, apiServiceProvider);
  }

  /**
   * The service provider passes straight through, and the result goes through checkNotNullFromProvides before
   * returning.
   */
  public static ServiceGraphApi provide(SdkProvidersModule api, ApiServiceProvider apiServiceProvider) {
    return Preconditions.checkNotNullFromProvides(api.provideSessionState(apiServiceProvider));
  }

  @Override
  public ServiceGraphApi get() {
    // Because nothing is cached, each get() resolves the ApiServiceProvider again and calls the
    // module again. Any reuse across calls depends on how those bindings are scoped.
    return provide(api, apiServiceProvider.get());
  }
}
