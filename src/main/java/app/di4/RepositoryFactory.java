/*
 * Supplies an Uploader by passing a Context and an OkHttpClient to the static
 * SdkProvidersModule.provideNetworkClient, so no module instance is stored. Both providers are
 * read on every get(), context first, and no result is kept between calls.
 */
package app.di4;

import android.content.Context;

import app.upload.Uploader;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RepositoryFactory implements Factory<Uploader> {
  private final Provider<Context> contextProvider;

  /**
   * The value passed on is a built OkHttpClient rather than a builder.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RepositoryFactory(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static RepositoryFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RepositoryFactory(contextProvider, okHttpClientProvider);
  }

  /**
   * Both arguments are read at each get(); the result passes through checkNotNullFromProvides.
   */
  public static Uploader provideRepository(Context context, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(SdkProvidersModule.provideNetworkClient(context, okHttpClient));
  }

  @Override
  public Uploader get() {
    return provideRepository(contextProvider.get(), okHttpClientProvider.get());
  }
}
