/*
 * Builds OfflineSyncServiceProvider instances for Dagger from a chat session, Gson, an analytics
 * tracker and an OkHttpClient. create wraps four providers, get resolves them, and newInstance
 * calls the constructor.
 */
package app.network2;

import com.google.gson.Gson;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.ChatSession;

public final class GsonRequestFactory implements dagger.internal.Factory<OfflineSyncServiceProvider> {
  private final dagger.internal.Provider<ChatSession> chatSessionProvider;

  private final dagger.internal.Provider<Gson> gsonProvider;

  private final dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final dagger.internal.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  /**
   * The providers are only stored here and are resolved on every get call, so each call returns a
   * new OfflineSyncServiceProvider.
   */
  public GsonRequestFactory(dagger.internal.Provider<ChatSession> chatSessionProvider, dagger.internal.Provider<Gson> gsonProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider, dagger.internal.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    this.chatSessionProvider = chatSessionProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Unlike ApiServiceProviderFactory, this factory takes the tracker provider before the
   * OkHttpClient provider.
   */
  public static GsonRequestFactory create(dagger.internal.Provider<ChatSession> chatSessionProvider,
      dagger.internal.Provider<Gson> gsonProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider,
      dagger.internal.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    return new GsonRequestFactory(chatSessionProvider, gsonProvider, analyticsTrackerProvider, okHttpClientProvider);
  }

  /**
   * Builds the provider from ready values without going through any provider, passing them
   * straight to the constructor.
   */
  public static OfflineSyncServiceProvider newInstance(ChatSession chatSession, Gson gson,
      AnalyticsTracker analyticsTracker, okhttp3.OkHttpClient okHttpClient) {
    return new OfflineSyncServiceProvider(chatSession, gson, analyticsTracker, okHttpClient);
  }

  @Override
  public OfflineSyncServiceProvider get() {
    // Order matters: chatSession, gson, analyticsTracker, then okHttpClient, matching the constructor signature.
    return newInstance(chatSessionProvider.get(), gsonProvider.get(), analyticsTrackerProvider.get(), okHttpClientProvider.get());
  }
}
