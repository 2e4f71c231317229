/*
 * Dagger factory for OkHttpClientProvider: it keeps one provider per constructor argument and
 * builds a new OkHttpClientProvider on each get(). Six arguments are resolved at that moment. The
 * authorization header and the base URL are passed on as providers, so OkHttpClientProvider reads
 * them later; its interceptor calls the header provider on every request, which is how a new token
 * reaches the next call. Each new instance has its own lazily built client.
 */
package com.zennetec.nowchat.di;

import app.support.CookieStore;
import app.support.OkHttpConfigurator;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import java.util.List;
import okhttp3.ConnectionSpec;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OkHttpClientProvider_Factory implements Factory<OkHttpClientProvider> {
  /**
   * Typed as String here, while OkHttpClientProvider takes Provider<String?>; when this provider
   * yields null, the interceptor sends no Authorization header.
   */
  private final Provider<String> authorizationHeaderProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  /**
   * Like the authorization header, this is passed on without being resolved, so the URL is read
   * whenever OkHttpClientProvider asks for it, not when this factory runs.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<CookieStore> cookieStoreProvider;

  private final Provider<OkHttpConfigurator> okHttpConfiguratorProvider;

  private final Provider<List<ConnectionSpec>> connectionSpecsProvider;

  private final Provider<GuestSessionInterceptor> guestSessionInterceptorProvider;

  public OkHttpClientProvider_Factory(Provider<String> authorizationHeaderProvider, Provider<NowChat> nowChatProvider, Provider<AuthTokenRepo> authTokenRepoProvider, Provider<String> baseUrlProvider, Provider<CookieStore> cookieStoreProvider, Provider<OkHttpConfigurator> okHttpConfiguratorProvider, Provider<List<ConnectionSpec>> connectionSpecsProvider, Provider<GuestSessionInterceptor> guestSessionInterceptorProvider) {
    this.authorizationHeaderProvider = authorizationHeaderProvider;
    this.nowChatProvider = nowChatProvider;
    this.authTokenRepoProvider = authTokenRepoProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.okHttpConfiguratorProvider = okHttpConfiguratorProvider;
    this.connectionSpecsProvider = connectionSpecsProvider;
    this.guestSessionInterceptorProvider = guestSessionInterceptorProvider;
  }

  @Override
  public OkHttpClientProvider get() {
    // The argument order must match the constructor: both Provider<String> parameters have the
    // same type, so swapping authorizationHeaderProvider and baseUrlProvider would still compile
    // but would send the base URL as the Authorization header.
    return newInstance(authorizationHeaderProvider, nowChatProvider.get(), authTokenRepoProvider.get(), baseUrlProvider, cookieStoreProvider.get(), okHttpConfiguratorProvider.get(), connectionSpecsProvider.get(), guestSessionInterceptorProvider.get());
  }

  public static OkHttpClientProvider_Factory create(Provider<String> authorizationHeaderProvider, Provider<NowChat> nowChatProvider, Provider<AuthTokenRepo> authTokenRepoProvider, Provider<String> baseUrlProvider, Provider<CookieStore> cookieStoreProvider, Provider<OkHttpConfigurator> okHttpConfiguratorProvider, Provider<List<ConnectionSpec>> connectionSpecsProvider, Provider<GuestSessionInterceptor> guestSessionInterceptorProvider) {
    return new OkHttpClientProvider_Factory(authorizationHeaderProvider, nowChatProvider, authTokenRepoProvider, baseUrlProvider, cookieStoreProvider, okHttpConfiguratorProvider, connectionSpecsProvider, guestSessionInterceptorProvider);
  }

  /**
   * dagger.internal.Provider extends javax.inject.Provider, so the two stored providers can be
   * passed straight into these parameters.
   */
  public static OkHttpClientProvider newInstance(javax.inject.Provider<String> authorizationHeader, NowChat nowChat, AuthTokenRepo authTokenRepo, javax.inject.Provider<String> baseUrl, CookieStore cookieStore, OkHttpConfigurator okHttpConfigurator, List<ConnectionSpec> connectionSpecs, GuestSessionInterceptor guestSessionInterceptor) {
    return new OkHttpClientProvider(authorizationHeader, nowChat, authTokenRepo, baseUrl, cookieStore, okHttpConfigurator, connectionSpecs, guestSessionInterceptor);
  }
}
