/*
 * Extends an OkHttpClient.Builder taken from another binding by passing it, with a
 * ScopeHeaderInterceptor, to HttpClientConfig.addTransactionSourceInterceptor. The builder
 * returned by the module is the one exposed. This factory therefore runs one step after whichever
 * binding supplies builderProvider.
 */
package app.di4;

import app.network2.ScopeHeaderInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigFactory implements Factory<OkHttpClient.Builder> {
  private final HttpClientConfig module;

  /**
   * Supplies the builder to extend. A builder is requested on every get(), so builders are shared
   * between calls only if this provider shares them.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<ScopeHeaderInterceptor> scopeHeaderInterceptorProvider;

  public ConfigFactory(HttpClientConfig module, Provider<OkHttpClient.Builder> builderProvider,
      Provider<ScopeHeaderInterceptor> scopeHeaderInterceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.scopeHeaderInterceptorProvider = scopeHeaderInterceptorProvider;
  }

  public static ConfigFactory create(HttpClientConfig module, Provider<OkHttpClient.Builder> builderProvider,
      Provider<ScopeHeaderInterceptor> scopeHeaderInterceptorProvider) {
    return new ConfigFactory(module, builderProvider, scopeHeaderInterceptorProvider);
  }

  /**
   * The incoming builder and the header interceptor both go to addTransactionSourceInterceptor;
   * the result passes through checkNotNullFromProvides.
   */
  public static OkHttpClient.Builder provideConfig(HttpClientConfig instance, OkHttpClient.Builder builder, ScopeHeaderInterceptor scopeHeaderInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.addTransactionSourceInterceptor(builder, scopeHeaderInterceptor));
  }

  @Override
  public OkHttpClient.Builder get() {
    // The builder is fetched before the interceptor.
    return provideConfig(module, builderProvider.get(), scopeHeaderInterceptorProvider.get());
  }
}
