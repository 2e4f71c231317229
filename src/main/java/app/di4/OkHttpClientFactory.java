package app.di4;

import com.zennetec.sdk.auth.CsrfInterceptor;
import com.zennetec.sdk.auth.SessionContextInterceptor;
import com.zennetec.sdk.auth.TokenAuthenticator;
import com.zennetec.sdk.auth.TokenRefreshInterceptor;
import com.zennetec.sdk.mock.MockOkHttpInterceptor;
import com.zennetec.sdk.rest.ConnectivityInterceptor;

import app.network2.ForbiddenResponseInterceptor;
import app.network2.NetworkMetricsInterceptor;
import app.network2.OfflineCacheHeaderInterceptor;
import app.network2.OfflineInterceptor;
import app.network2.TransactionTimingInterceptor;
import app.support.CookieStore;
import app.support.OkHttpConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from the module, taking a new value from each provider on every get()
 * call.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final SdkProvidersModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  /**
   * Field names do not match the types they hold; go by the type, e.g. authProvider supplies the
   * TokenRefreshInterceptor.
   */
  private final Provider<TokenRefreshInterceptor> authProvider;

  private final Provider<SessionContextInterceptor> tokenProvider;

  private final Provider<CsrfInterceptor> sessionProvider;

  private final Provider<OfflineInterceptor> cacheProvider;

  private final Provider<ForbiddenResponseInterceptor> loggingProvider;

  private final Provider<TransactionTimingInterceptor> dispatcherProvider;

  private final Provider<OfflineCacheHeaderInterceptor> headerProvider;

  private final Provider<TokenAuthenticator> retryProvider;

  private final Provider<ConnectivityInterceptor> restClientProvider;

  private final Provider<OkHttpConfigurator> networkProvider;

  private final Provider<CookieStore> pollingProvider;

  private final Provider<MockOkHttpInterceptor> mockProvider;

  private final Provider<NetworkMetricsInterceptor> featureFlagProvider;

  public OkHttpClientFactory(SdkProvidersModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<TokenRefreshInterceptor> authProvider,
      Provider<SessionContextInterceptor> tokenProvider,
      Provider<CsrfInterceptor> sessionProvider, Provider<OfflineInterceptor> cacheProvider,
      Provider<ForbiddenResponseInterceptor> loggingProvider,
      Provider<TransactionTimingInterceptor> dispatcherProvider,
      Provider<OfflineCacheHeaderInterceptor> headerProvider,
      Provider<TokenAuthenticator> retryProvider,
      Provider<ConnectivityInterceptor> restClientProvider,
      Provider<OkHttpConfigurator> networkProvider, Provider<CookieStore> pollingProvider,
      Provider<MockOkHttpInterceptor> mockProvider,
      Provider<NetworkMetricsInterceptor> featureFlagProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.authProvider = authProvider;
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.loggingProvider = loggingProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.headerProvider = headerProvider;
    this.retryProvider = retryProvider;
    this.restClientProvider = restClientProvider;
    this.networkProvider = networkProvider;
    this.pollingProvider = pollingProvider;
    this.mockProvider = mockProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public OkHttpClient get() {
    // Argument order must match buildOkHttpClient exactly, because several parameters share
    // interceptor types and a swap would still compile only where the types agree.
    return proxyOkHttpClient(module, builderProvider.get(), authProvider.get(), tokenProvider.get(), sessionProvider.get(), cacheProvider.get(), loggingProvider.get(), dispatcherProvider.get(), headerProvider.get(), retryProvider.get(), restClientProvider.get(), networkProvider.get(), pollingProvider.get(), mockProvider.get(), featureFlagProvider.get());
  }

  public static OkHttpClientFactory create(SdkProvidersModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<TokenRefreshInterceptor> authProvider,
      Provider<SessionContextInterceptor> tokenProvider,
      Provider<CsrfInterceptor> sessionProvider, Provider<OfflineInterceptor> cacheProvider,
      Provider<ForbiddenResponseInterceptor> loggingProvider,
      Provider<TransactionTimingInterceptor> dispatcherProvider,
      Provider<OfflineCacheHeaderInterceptor> headerProvider,
      Provider<TokenAuthenticator> retryProvider,
      Provider<ConnectivityInterceptor> restClientProvider,
      Provider<OkHttpConfigurator> networkProvider, Provider<CookieStore> pollingProvider,
      Provider<MockOkHttpInterceptor> mockProvider,
      Provider<NetworkMetricsInterceptor> featureFlagProvider) {
    return new OkHttpClientFactory(module, builderProvider, authProvider, tokenProvider, sessionProvider, cacheProvider, loggingProvider, dispatcherProvider, headerProvider, retryProvider, restClientProvider, networkProvider, pollingProvider, mockProvider, featureFlagProvider);
  }

  /**
   * Builds the client through the given module instance. The result is passed through
   * Preconditions.f, as in the other provider methods here.
   */
  public static OkHttpClient proxyOkHttpClient(SdkProvidersModule instance,
      OkHttpClient.Builder builder, TokenRefreshInterceptor tokenRefreshInterceptor,
      SessionContextInterceptor sessionContextInterceptor, CsrfInterceptor csrfInterceptor,
      OfflineInterceptor offlineInterceptor,
      ForbiddenResponseInterceptor forbiddenResponseInterceptor,
      TransactionTimingInterceptor transactionTimingInterceptor,
      OfflineCacheHeaderInterceptor offlineCacheHeaderInterceptor,
      TokenAuthenticator tokenAuthenticator,
      ConnectivityInterceptor connectivityInterceptor, OkHttpConfigurator okHttpConfigurator,
      CookieStore cookieStore, MockOkHttpInterceptor mockOkHttpInterceptor,
      NetworkMetricsInterceptor networkMetricsInterceptor) {
    // Wraps buildOkHttpClient; any change to its parameter list must be repeated here and in the
    // constructor and create.
    return Preconditions.checkNotNullFromProvides(instance.buildOkHttpClient(builder, tokenRefreshInterceptor, sessionContextInterceptor, csrfInterceptor, offlineInterceptor, forbiddenResponseInterceptor, transactionTimingInterceptor, offlineCacheHeaderInterceptor, tokenAuthenticator, connectivityInterceptor, okHttpConfigurator, cookieStore, mockOkHttpInterceptor, networkMetricsInterceptor));
  }
}
