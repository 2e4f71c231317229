package app.di4;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Yields a Retrofit.Builder, a mutable builder. Each get() asks AppModule for one, and whether
 * callers share it depends on createRetrofitBuilder.
 */
public final class ConfigBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<GsonConverterFactory> httpConfig;

  private final Provider<RxJava3CallAdapterFactory> gson;

  public ConfigBuilderFactory(Provider<GsonConverterFactory> httpConfig, Provider<RxJava3CallAdapterFactory> gson) {
    this.httpConfig = httpConfig;
    this.gson = gson;
  }

  public static ConfigBuilderFactory create(Provider<GsonConverterFactory> httpConfig, Provider<RxJava3CallAdapterFactory> gson) {
    return new ConfigBuilderFactory(httpConfig, gson);
  }

  /**
   * httpConfig and gson are passed in that order to the static AppModule.createRetrofitBuilder.
   */
  public static Retrofit.Builder provide(GsonConverterFactory httpConfig, RxJava3CallAdapterFactory gson) {
    return Preconditions.checkNotNullFromProvides(AppModule.createRetrofitBuilder(httpConfig, gson));
  }

  @Override
  public Retrofit.Builder get() {
    return provide(httpConfig.get(), gson.get());
  }
}
