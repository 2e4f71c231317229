/*
 * Creates a Retrofit.Builder from a Gson converter factory and an RxJava 3 call adapter factory.
 * The module method is static, so this factory holds no module instance, only the two providers.
 * get() resolves both providers and passes them to the static provide, which rejects a null
 * builder.
 */
package app.di4;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<GsonConverterFactory> gsonConverterFactory;

  private final Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactory;

  public ConfigBuilderFactory(Provider<GsonConverterFactory> gsonConverterFactory, Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactory) {
    this.gsonConverterFactory = gsonConverterFactory;
    this.rxJava3CallAdapterFactory = rxJava3CallAdapterFactory;
  }

  public static ConfigBuilderFactory create(Provider<GsonConverterFactory> gsonConverterFactory, Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactory) {
    return new ConfigBuilderFactory(gsonConverterFactory, rxJava3CallAdapterFactory);
  }

  /**
   * gsonConverterFactory and rxJava3CallAdapterFactory are passed in that order to the static AppModule.createRetrofitBuilder.
   */
  public static Retrofit.Builder provide(GsonConverterFactory gsonConverterFactory, RxJava3CallAdapterFactory rxJava3CallAdapterFactory) {
    // The builder comes back unconfigured beyond what createRetrofitBuilder does; base URL and
    // client are left to whoever consumes the binding.
    return Preconditions.checkNotNullFromProvides(AppModule.createRetrofitBuilder(gsonConverterFactory, rxJava3CallAdapterFactory));
  }

  @Override
  public Retrofit.Builder get() {
    // Retrofit.Builder is mutable and is rebuilt on every call, so each consumer gets its own
    // builder unless the binding is scoped elsewhere.
    return provide(gsonConverterFactory.get(), rxJava3CallAdapterFactory.get());
  }
}
