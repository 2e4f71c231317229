/*
 * Supplies the Retrofit instance for REST calls. The companion combines the injected Moshi as JSON
 * converter, the base URL, the OkHttpClient and an RxJava 3 call adapter into one Retrofit.
 */
package com.zennetec.nowchat.di;

import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_Companion_GetRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Moshi> moshiProvider;

  /**
   * The instance's base URL. The companion adds a trailing slash when it is missing, so ".../chat"
   * becomes ".../chat/", because Retrofit rejects base URLs whose path does not end in "/".
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_Companion_GetRetrofitFactory(Provider<Moshi> moshiProvider, Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // All three dependencies are fetched on every get, in the order Moshi, base URL, client, and a
    // new Retrofit is built from them.
    return getRetrofit(moshiProvider.get(), baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_Companion_GetRetrofitFactory create(Provider<Moshi> moshiProvider, Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_Companion_GetRetrofitFactory(moshiProvider, baseUrlProvider, okHttpClientProvider);
  }

  public static Retrofit getRetrofit(Moshi moshi, String baseUrl, OkHttpClient okHttpClient) {
    // A null Retrofit would fail here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.getRetrofit(moshi, baseUrl, okHttpClient));
  }
}
