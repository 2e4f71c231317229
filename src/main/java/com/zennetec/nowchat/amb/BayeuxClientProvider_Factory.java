package com.zennetec.nowchat.amb;

import android.net.ConnectivityManager;

import com.zennetec.nowchat.di.OkHttpClientProvider;
import com.squareup.moshi.Moshi;

import cv.a;

import javax.net.SocketFactory;

import pt.e;

/**
 * Factory that builds BayeuxClientProvider from five providers; each get() returns a new instance.
 */
public final class BayeuxClientProvider_Factory implements e<BayeuxClientProvider> {
  private final a<Moshi> moshiProvider;

  private final a<String> baseUrlProvider;

  private final a<OkHttpClientProvider> okHttpClientProvider;

  private final a<ConnectivityManager> connectivityManagerProvider;

  private final a<SocketFactory> socketFactoryProvider;

  @Override
  public BayeuxClientProvider get() {
    // The base URL provider itself is passed rather than its value, so the URL is read when
    // BayeuxClientProvider needs it, not fixed at construction; the other four are resolved
    // immediately.
    return newInstance(moshiProvider.get(), baseUrlProvider, okHttpClientProvider.get(), connectivityManagerProvider.get(), socketFactoryProvider.get());
  }

  public BayeuxClientProvider_Factory(a<Moshi> moshiProvider,
      a<String> baseUrlProvider, a<OkHttpClientProvider> okHttpClientProvider,
      a<ConnectivityManager> connectivityManagerProvider,
      a<SocketFactory> socketFactoryProvider) {
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.socketFactoryProvider = socketFactoryProvider;
  }

  public static BayeuxClientProvider_Factory create(a<Moshi> moshiProvider,
      a<String> baseUrlProvider, a<OkHttpClientProvider> okHttpClientProvider,
      a<ConnectivityManager> connectivityManagerProvider,
      a<SocketFactory> socketFactoryProvider) {
    return new BayeuxClientProvider_Factory(moshiProvider, baseUrlProvider, okHttpClientProvider, connectivityManagerProvider, socketFactoryProvider);
  }

  public static BayeuxClientProvider newInstance(Moshi moshi, a<String> baseUrlProvider,
      OkHttpClientProvider okHttpClientProvider,
      ConnectivityManager connectivityManagerProvider, SocketFactory socketFactoryProvider) {
    return new BayeuxClientProvider(moshi, baseUrlProvider, okHttpClientProvider, connectivityManagerProvider, socketFactoryProvider);
  }
}
