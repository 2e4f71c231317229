/*
 * Dagger factory for the chat's Picasso image loader: get() resolves a Context, an OkHttpClient
 * and a Picasso Cache from their providers, in that order, and passes them to
 * NetModule.Companion.provideConfiguredPicasso. Nothing is kept between calls, so each get() goes
 * through the module again.
 */
package com.zennetec.nowchat.di;

import android.content.Context;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_Companion_ProvideConfiguredPicassoFactory implements Factory<Picasso> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Cache> cacheProvider;

  public NetModule_Companion_ProvideConfiguredPicassoFactory(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Cache> cacheProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Picasso get() {
    return provideConfiguredPicasso(contextProvider.get(), okHttpClientProvider.get(), cacheProvider.get());
  }

  public static NetModule_Companion_ProvideConfiguredPicassoFactory create(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Cache> cacheProvider) {
    return new NetModule_Companion_ProvideConfiguredPicassoFactory(contextProvider, okHttpClientProvider, cacheProvider);
  }

  public static Picasso provideConfiguredPicasso(Context context, OkHttpClient okHttpClient, Cache cache) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing Picasso fails here, at injection, rather than later at the first image load.
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.provideConfiguredPicasso(context, okHttpClient, cache));
  }
}
