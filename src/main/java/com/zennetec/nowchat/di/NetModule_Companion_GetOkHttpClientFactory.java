/*
 * Supplies the OkHttpClient by reading the client property of the injected OkHttpClientProvider.
 * The client's configuration is therefore decided by that provider, not here.
 */
package com.zennetec.nowchat.di;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_Companion_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClientProvider> okHttpClientProviderProvider;

  public NetModule_Companion_GetOkHttpClientFactory(Provider<OkHttpClientProvider> okHttpClientProviderProvider) {
    this.okHttpClientProviderProvider = okHttpClientProviderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The OkHttpClientProvider is resolved on every get, and its client is read at that moment.
    return getOkHttpClient(okHttpClientProviderProvider.get());
  }

  public static NetModule_Companion_GetOkHttpClientFactory create(Provider<OkHttpClientProvider> okHttpClientProviderProvider) {
    return new NetModule_Companion_GetOkHttpClientFactory(okHttpClientProviderProvider);
  }

  public static OkHttpClient getOkHttpClient(OkHttpClientProvider okHttpClientProvider) {
    // If the client property yields null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.getOkHttpClient(okHttpClientProvider));
  }
}
