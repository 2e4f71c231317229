/*
 * Dagger factory that assembles the app's OkHttpClient. It holds the SdkProvidersModule plus one
 * provider per collaborator: the builder, the interceptors, the authenticator, the configurator
 * and the cookie store. get() resolves every provider in field order and passes the results to the
 * static proxyOkHttpClient. That method hands them to SdkProvidersModule.buildOkHttpClient, which
 * does the actual interceptor ordering and build. Every parameter has its own type, so a swapped
 * argument in the long lists below fails to compile rather than wiring the wrong object.
 */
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

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Instance the build is delegated to. SdkProvidersModule declares no fields, so sharing one
   * instance between factories carries no state between them.
   */
  private final SdkProvidersModule module;

  /**
   * buildOkHttpClient adds interceptors to this builder in place. If the provider returned the
   * same builder instance twice, the second get() would append every interceptor to it again, and
   * the new client would run each one twice.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;

  private final Provider<SessionContextInterceptor> sessionContextInterceptorProvider;

  private final Provider<CsrfInterceptor> csrfInterceptorProvider;

  private final Provider<OfflineInterceptor> offlineInterceptorProvider;

  private final Provider<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider;

  private final Provider<TransactionTimingInterceptor> transactionTimingInterceptorProvider;

  private final Provider<OfflineCacheHeaderInterceptor> offlineCacheHeaderInterceptorProvider;

  /**
   * Set on the builder as OkHttp's authenticator rather than added as an interceptor, so it is
   * consulted on 401 responses instead of on every request.
   */
  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  /**
   * Receives the builder, to set the cookie jar taken from the cookie store, and later the
   * finished client.
   */
  private final Provider<OkHttpConfigurator> okHttpConfiguratorProvider;

  private final Provider<CookieStore> cookieStoreProvider;

  private final Provider<MockOkHttpInterceptor> mockProvider;

  /**
   * The only collaborator buildOkHttpClient checks for null. When this provider yields null,
   * network metrics are left out of the chain and the rest of the client is built as usual.
   */
  private final Provider<NetworkMetricsInterceptor> networkMetricsInterceptorProvider;

  /**
   * Only stores the module and providers; nothing is resolved until get(), so constructing the
   * factory creates no interceptor or client.
   */
  public OkHttpClientFactory(SdkProvidersModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider,
      Provider<SessionContextInterceptor> sessionContextInterceptorProvider,
      Provider<CsrfInterceptor> csrfInterceptorProvider, Provider<OfflineInterceptor> offlineInterceptorProvider,
      Provider<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider,
      Provider<TransactionTimingInterceptor> transactionTimingInterceptorProvider,
      Provider<OfflineCacheHeaderInterceptor> offlineCacheHeaderInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<OkHttpConfigurator> okHttpConfiguratorProvider, Provider<CookieStore> cookieStoreProvider,
      Provider<MockOkHttpInterceptor> mockProvider,
      Provider<NetworkMetricsInterceptor> networkMetricsInterceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.tokenRefreshInterceptorProvider = tokenRefreshInterceptorProvider;
    this.sessionContextInterceptorProvider = sessionContextInterceptorProvider;
    this.csrfInterceptorProvider = csrfInterceptorProvider;
    this.offlineInterceptorProvider = offlineInterceptorProvider;
    this.forbiddenResponseInterceptorProvider = forbiddenResponseInterceptorProvider;
    this.transactionTimingInterceptorProvider = transactionTimingInterceptorProvider;
    this.offlineCacheHeaderInterceptorProvider = offlineCacheHeaderInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.okHttpConfiguratorProvider = okHttpConfiguratorProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.mockProvider = mockProvider;
    this.networkMetricsInterceptorProvider = networkMetricsInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves every provider afresh and builds a new OkHttpClient; nothing in this
    // factory caches the result.
    return proxyOkHttpClient(module, builderProvider.get(), tokenRefreshInterceptorProvider.get(), sessionContextInterceptorProvider.get(), csrfInterceptorProvider.get(), offlineInterceptorProvider.get(), forbiddenResponseInterceptorProvider.get(), transactionTimingInterceptorProvider.get(), offlineCacheHeaderInterceptorProvider.get(), tokenAuthenticatorProvider.get(), connectivityInterceptorProvider.get(), okHttpConfiguratorProvider.get(), cookieStoreProvider.get(), mockProvider.get(), networkMetricsInterceptorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static OkHttpClientFactory create(SdkProvidersModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider,
      Provider<SessionContextInterceptor> sessionContextInterceptorProvider,
      Provider<CsrfInterceptor> csrfInterceptorProvider, Provider<OfflineInterceptor> offlineInterceptorProvider,
      Provider<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider,
      Provider<TransactionTimingInterceptor> transactionTimingInterceptorProvider,
      Provider<OfflineCacheHeaderInterceptor> offlineCacheHeaderInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<OkHttpConfigurator> okHttpConfiguratorProvider, Provider<CookieStore> cookieStoreProvider,
      Provider<MockOkHttpInterceptor> mockProvider,
      Provider<NetworkMetricsInterceptor> networkMetricsInterceptorProvider) {
    return new OkHttpClientFactory(module, builderProvider, tokenRefreshInterceptorProvider, sessionContextInterceptorProvider, csrfInterceptorProvider, offlineInterceptorProvider, forbiddenResponseInterceptorProvider, transactionTimingInterceptorProvider, offlineCacheHeaderInterceptorProvider, tokenAuthenticatorProvider, connectivityInterceptorProvider, okHttpConfiguratorProvider, cookieStoreProvider, mockProvider, networkMetricsInterceptorProvider);
  }

  /**
   * Builds the client through the given module instance. The result is passed through
   * Preconditions.checkNotNullFromProvides, as in the other provider methods here.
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
    // The argument list mirrors buildOkHttpClient's parameters one for one. Adding or removing a
    // dependency means changing the fields, constructor, create, get, this method and that module
    // method together.
    return Preconditions.checkNotNullFromProvides(instance.buildOkHttpClient(builder, tokenRefreshInterceptor, sessionContextInterceptor, csrfInterceptor, offlineInterceptor, forbiddenResponseInterceptor, transactionTimingInterceptor, offlineCacheHeaderInterceptor, tokenAuthenticator, connectivityInterceptor, okHttpConfigurator, cookieStore, mockOkHttpInterceptor, networkMetricsInterceptor));
  }
}
