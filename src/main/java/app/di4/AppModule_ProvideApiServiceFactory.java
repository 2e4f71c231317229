package app.di4;

import android.content.Context;
import app.network2.PreAuthService;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies the pre-auth REST service (VerifyInstanceRestClient's service) from
 * AppModule.provideApiService.
 */
public final class AppModule_ProvideApiServiceFactory implements Factory<PreAuthService> {
  private final AppModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient.Builder> builderWrapperProvider;

  private final Provider<String> wcsUrlProvider;

  public AppModule_ProvideApiServiceFactory(AppModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<OkHttpClient.Builder> builderWrapperProvider,
      Provider<String> wcsUrlProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.builderWrapperProvider = builderWrapperProvider;
    this.wcsUrlProvider = wcsUrlProvider;
  }

  @Override
  public PreAuthService get() {
    return provideApiService(module, retrofitBuilderProvider.get(), gsonProvider.get(),
        contextProvider.get(), builderWrapperProvider.get(), wcsUrlProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<OkHttpClient.Builder> builderWrapperProvider,
      Provider<String> wcsUrlProvider) {
    return new AppModule_ProvideApiServiceFactory(module, retrofitBuilderProvider, gsonProvider,
        contextProvider, builderWrapperProvider, wcsUrlProvider);
  }

  public static PreAuthService provideApiService(AppModule instance,
      Retrofit.Builder retrofitBuilder, Gson gson, Context context,
      OkHttpClient.Builder builderWrapper, String wcsUrl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideApiService(retrofitBuilder, gson, context, builderWrapper, wcsUrl));
  }
}
