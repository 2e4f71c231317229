package app.network2;

import com.google.gson.Gson;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.utils.JsonAssetLoader;

/**
 * Builds ApiServiceProvider instances. All five dependencies are resolved on each get, and the
 * argument order matches the constructor.
 */
public final class ApiServiceProviderFactory implements lw.e_2<ApiServiceProvider> {
  private final lw.k<ChatSession> contextProvider;

  private final lw.k<Gson> gsonProvider;

  private final lw.k<z20.a0_2> retrofitProvider;

  private final lw.k<JsonAssetLoader> jsonUtilsProvider;

  private final lw.k<AnalyticsTracker> logProvider;

  public ApiServiceProviderFactory(lw.k<ChatSession> contextProvider,
      lw.k<Gson> gsonProvider, lw.k<z20.a0_2> retrofitProvider,
      lw.k<JsonAssetLoader> jsonUtilsProvider, lw.k<AnalyticsTracker> logProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.retrofitProvider = retrofitProvider;
    this.jsonUtilsProvider = jsonUtilsProvider;
    this.logProvider = logProvider;
  }

  public static ApiServiceProviderFactory create(lw.k<ChatSession> contextProvider,
      lw.k<Gson> gsonProvider, lw.k<z20.a0_2> retrofitProvider,
      lw.k<JsonAssetLoader> jsonUtilsProvider, lw.k<AnalyticsTracker> logProvider) {
    return new ApiServiceProviderFactory(contextProvider, gsonProvider, retrofitProvider, jsonUtilsProvider, logProvider);
  }

  public static ApiServiceProvider newInstance(ChatSession context, Gson gson, z20.a0_2 retrofit,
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
