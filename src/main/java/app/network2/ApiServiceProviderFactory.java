/*
 * Builds ApiServiceProvider for Dagger. It keeps five providers, and get resolves each one and
 * passes the values to newInstance, which can call the package-private constructor. Because the
 * providers are resolved on every get call, each call yields a new ApiServiceProvider. Its
 * dependencies are shared only as far as the providers themselves return shared objects.
 */
package app.network2;

import com.google.gson.Gson;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.utils.JsonAssetLoader;

public final class ApiServiceProviderFactory implements dagger.internal.Factory<ApiServiceProvider> {
  /**
   * Each provider field supplies one constructor argument, and none is resolved until get runs.
   */
  private final dagger.internal.Provider<ChatSession> chatSessionProvider;

  private final dagger.internal.Provider<Gson> gsonProvider;

  private final dagger.internal.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final dagger.internal.Provider<JsonAssetLoader> jsonUtilsProvider;

  private final dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ApiServiceProviderFactory(dagger.internal.Provider<ChatSession> chatSessionProvider,
      dagger.internal.Provider<Gson> gsonProvider, dagger.internal.Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      dagger.internal.Provider<JsonAssetLoader> jsonUtilsProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.chatSessionProvider = chatSessionProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonUtilsProvider = jsonUtilsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * create only wraps the providers; no dependency is resolved at this point.
   */
  public static ApiServiceProviderFactory create(dagger.internal.Provider<ChatSession> chatSessionProvider,
      dagger.internal.Provider<Gson> gsonProvider, dagger.internal.Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      dagger.internal.Provider<JsonAssetLoader> jsonUtilsProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ApiServiceProviderFactory(chatSessionProvider, gsonProvider, okHttpClientProvider, jsonUtilsProvider, analyticsTrackerProvider);
  }

  /**
   * Lets callers that already hold the five values build the provider without this factory; the
   * argument order is the constructor's.
   */
  public static ApiServiceProvider newInstance(ChatSession chatSession, Gson gson, okhttp3.OkHttpClient okHttpClient,
      JsonAssetLoader jsonUtils, AnalyticsTracker analyticsTracker) {
    return new ApiServiceProvider(chatSession, gson, okHttpClient, jsonUtils, analyticsTracker);
  }

  @Override
  public ApiServiceProvider get() {
    // Order is chatSession, gson, okHttpClient, jsonUtils, analyticsTracker, as the constructor requires.
    return newInstance(chatSessionProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), jsonUtilsProvider.get(), analyticsTrackerProvider.get());
  }
}
