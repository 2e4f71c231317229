/*
 * Builds BayeuxClientProvider instances for the dependency injection graph from five providers
 * supplied through create or the constructor. get resolves Moshi, the OkHttp client provider,
 * ConnectivityManager and SocketFactory at call time. It passes them, with the base URL provider
 * itself, to newInstance, which calls the constructor directly.
 */
package com.zennetec.nowchat.amb;

import android.net.ConnectivityManager;

import com.zennetec.nowchat.di.OkHttpClientProvider;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import javax.net.SocketFactory;

import dagger.internal.Factory;

public final class BayeuxClientProvider_Factory implements Factory<BayeuxClientProvider> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClientProvider> okHttpClientProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<SocketFactory> socketFactoryProvider;

  @Override
  public BayeuxClientProvider get() {
    // The base URL is passed as a Provider rather than resolved here, so the string is not fetched
    // at this point; the built object fetches it through the provider when it needs it.
    return newInstance(moshiProvider.get(), baseUrlProvider, okHttpClientProvider.get(), connectivityManagerProvider.get(), socketFactoryProvider.get());
  }

  public BayeuxClientProvider_Factory(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClientProvider> okHttpClientProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketFactory> socketFactoryProvider) {
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.socketFactoryProvider = socketFactoryProvider;
  }

  public static BayeuxClientProvider_Factory create(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClientProvider> okHttpClientProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketFactory> socketFactoryProvider) {
    return new BayeuxClientProvider_Factory(moshiProvider, baseUrlProvider, okHttpClientProvider, connectivityManagerProvider, socketFactoryProvider);
  }

  /**
   * The last two parameters are resolved instances, not providers, whatever their names say.
   */
  public static BayeuxClientProvider newInstance(Moshi moshi, Provider<String> baseUrlProvider,
      OkHttpClientProvider okHttpClientProvider,
      ConnectivityManager connectivityManagerProvider, SocketFactory socketFactoryProvider) {
    return new BayeuxClientProvider(moshi, baseUrlProvider, okHttpClientProvider, connectivityManagerProvider, socketFactoryProvider);
  }
}
