package app.di4;

import retrofit2.Retrofit;

import h70.Gson;

import i70.HttpConfig;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Yields a Retrofit.Builder, a mutable builder. Each get() asks AppModule for one, and whether
 * callers share it depends on createRetrofitBuilder.
 */
public final class ConfigBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<HttpConfig> httpConfig;

  private final Provider<Gson> gson;

  public ConfigBuilderFactory(Provider<HttpConfig> httpConfig, Provider<Gson> gson) {
    this.httpConfig = httpConfig;
    this.gson = gson;
  }

  public static ConfigBuilderFactory create(Provider<HttpConfig> httpConfig, Provider<Gson> gson) {
    return new ConfigBuilderFactory(httpConfig, gson);
  }

  /**
   * httpConfig and gson are passed in that order to the static AppModule.createRetrofitBuilder.
   */
  public static Retrofit.Builder provide(HttpConfig httpConfig, Gson gson) {
    return Preconditions.checkNotNullFromProvides(AppModule.createRetrofitBuilder(httpConfig, gson));
  }

  @Override
  public Retrofit.Builder get() {
    return provide(httpConfig.get(), gson.get());
  }
}
