/*
 * Builds GuestSessionInterceptor instances, handing over dependencies in three forms. The
 * authorization header and base URL go through as providers, NowChat is wrapped in a Lazy, and
 * only the CookieStore is resolved up front in get(). As a result, the interceptor can read the
 * header and URL values each time it uses them and can defer obtaining NowChat until it first
 * needs it.
 */
package com.zennetec.nowchat.network;

import app.support.CookieStore;

import com.zennetec.nowchat.NowChat;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GuestSessionInterceptor_Factory implements Factory<GuestSessionInterceptor> {
  private final Provider<String> authorizationHeaderProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<CookieStore> cookieDirectorProvider;

  private final Provider<String> baseUrlProvider;

  public GuestSessionInterceptor_Factory(Provider<String> authorizationHeaderProvider,
      Provider<NowChat> nowChatProvider, Provider<CookieStore> cookieDirectorProvider,
      Provider<String> baseUrlProvider) {
    this.authorizationHeaderProvider = authorizationHeaderProvider;
    this.nowChatProvider = nowChatProvider;
    this.cookieDirectorProvider = cookieDirectorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public GuestSessionInterceptor get() {
    // DoubleCheck.lazy gives a Lazy that calls nowChatProvider on its first get() and returns that
    // same NowChat on later calls, so building the interceptor does not itself resolve NowChat.
    return newInstance(this.authorizationHeaderProvider, DoubleCheck.lazy(this.nowChatProvider), this.cookieDirectorProvider.get(), this.baseUrlProvider);
  }

  public static GuestSessionInterceptor_Factory create(
      Provider<String> authorizationHeaderProvider, Provider<NowChat> nowChatProvider,
      Provider<CookieStore> cookieDirectorProvider, Provider<String> baseUrlProvider) {
    return new GuestSessionInterceptor_Factory(authorizationHeaderProvider, nowChatProvider, cookieDirectorProvider, baseUrlProvider);
  }

  /**
   * The two String parameters are javax.inject.Provider, which the dagger.internal Provider fields
   * satisfy when get() passes them through unresolved.
   */
  public static GuestSessionInterceptor newInstance(javax.inject.Provider<String> authorizationHeader,
      Lazy<NowChat> nowChat, CookieStore cookieStore, javax.inject.Provider<String> baseUrl) {
    return new GuestSessionInterceptor(authorizationHeader, nowChat, cookieStore, baseUrl);
  }
}
