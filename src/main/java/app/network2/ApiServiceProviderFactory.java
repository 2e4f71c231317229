package app.network2;

import com.google.gson.Gson;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.utils.JsonAssetLoader;

/**
 * Builds ApiServiceProvider instances. All five dependencies are resolved on each get, and the
 * argument order matches the constructor.
 */
public final class ApiServiceProviderFactory implements dagger.internal.Factory<ApiServiceProvider> {
  private final dagger.internal.Provider<ChatSession> contextProvider;

  private final dagger.internal.Provider<Gson> gsonProvider;

  private final dagger.internal.Provider<okhttp3.OkHttpClient> retrofitProvider;

  private final dagger.internal.Provider<JsonAssetLoader> jsonUtilsProvider;

  private final dagger.internal.Provider<AnalyticsTracker> logProvider;

  public ApiServiceProviderFactory(dagger.internal.Provider<ChatSession> contextProvider,
      dagger.internal.Provider<Gson> gsonProvider, dagger.internal.Provider<okhttp3.OkHttpClient> retrofitProvider,
      dagger.internal.Provider<JsonAssetLoader> jsonUtilsProvider, dagger.internal.Provider<AnalyticsTracker> logProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.retrofitProvider = retrofitProvider;
    this.jsonUtilsProvider = jsonUtilsProvider;
    this.logProvider = logProvider;
  }

  public static ApiServiceProviderFactory create(dagger.internal.Provider<ChatSession> contextProvider,
      dagger.internal.Provider<Gson> gsonProvider, dagger.internal.Provider<okhttp3.OkHttpClient> retrofitProvider,
      dagger.internal.Provider<JsonAssetLoader> jsonUtilsProvider, dagger.internal.Provider<AnalyticsTracker> logProvider) {
    return new ApiServiceProviderFactory(contextProvider, gsonProvider, retrofitProvider, jsonUtilsProvider, logProvider);
  }

  public static ApiServiceProvider newInstance(ChatSession context, Gson gson, okhttp3.OkHttpClient retrofit,
      JsonAssetLoader jsonUtils, AnalyticsTracker log) {
    // The static helper gives callers outside the package access to the package-private
    // constructor.
    return new ApiServiceProvider(context, gson, retrofit, jsonUtils, log);
  }

  @Override
  public ApiServiceProvider get() {
    // Order is context, gson, retrofit, jsonUtils, log, as the constructor requires.
    return newInstance(contextProvider.get(), gsonProvider.get(), retrofitProvider.get(), jsonUtilsProvider.get(), logProvider.get());
  }
}
