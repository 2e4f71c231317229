package app.di4;

import app.network2.ScopeHeaderInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Takes an HttpClient.Builder and returns it with the transaction-source interceptor added by the
 * module.
 */
public final class ConfigFactory implements Factory<OkHttpClient.Builder> {
  private final HttpClientConfig module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<ScopeHeaderInterceptor> optionsProvider;

  public ConfigFactory(HttpClientConfig module, Provider<OkHttpClient.Builder> builderProvider,
      Provider<ScopeHeaderInterceptor> optionsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.optionsProvider = optionsProvider;
  }

  public static ConfigFactory create(HttpClientConfig module, Provider<OkHttpClient.Builder> builderProvider,
      Provider<ScopeHeaderInterceptor> optionsProvider) {
    return new ConfigFactory(module, builderProvider, optionsProvider);
  }

  /**
   * The incoming builder and the header interceptor both go to addTransactionSourceInterceptor;
   * the result passes through Factories.f.
   */
  public static OkHttpClient.Builder provideConfig(HttpClientConfig instance, OkHttpClient.Builder builder, ScopeHeaderInterceptor options) {
    return Preconditions.checkNotNullFromProvides(instance.addTransactionSourceInterceptor(builder, options));
  }

  /**
   * Depends on another HttpClient.Builder binding, so the two builder providers must not resolve
   * to each other.
   */
  @Override
  public OkHttpClient.Builder get() {
    return provideConfig(module, builderProvider.get(), optionsProvider.get());
  }
}
