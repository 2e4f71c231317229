package app.di4;

import android.content.Context;

import app.upload.Uploader;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds an Uploader from a context and an HttpClient through a static module call.
 */
public final class RepositoryFactory implements Factory<Uploader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> configProvider;

  public RepositoryFactory(Provider<Context> contextProvider, Provider<OkHttpClient> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public static RepositoryFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> configProvider) {
    return new RepositoryFactory(contextProvider, configProvider);
  }

  /**
   * Both arguments are read at each get(); the result passes through Factories.f.
   */
  public static Uploader provideRepository(Context context, OkHttpClient config) {
    return Preconditions.checkNotNullFromProvides(SdkProvidersModule.provideNetworkClient(context, config));
  }

  @Override
  public Uploader get() {
    return provideRepository(contextProvider.get(), configProvider.get());
  }
}
