package app.network2;

import com.google.gson.Gson;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.ChatSession;

/**
 * Factory for OfflineSyncServiceProvider. Each of the four dependencies is resolved from its
 * provider whenever a new instance is requested.
 */
public final class GsonRequestFactory implements dagger.internal.Factory<OfflineSyncServiceProvider> {
  private final dagger.internal.Provider<ChatSession> contextProvider;

  private final dagger.internal.Provider<Gson> gsonProvider;

  private final dagger.internal.Provider<AnalyticsTracker> logProvider;

  private final dagger.internal.Provider<okhttp3.OkHttpClient> retrofitProvider;

  public GsonRequestFactory(dagger.internal.Provider<ChatSession> contextProvider, dagger.internal.Provider<Gson> gsonProvider,
      dagger.internal.Provider<AnalyticsTracker> logProvider, dagger.internal.Provider<okhttp3.OkHttpClient> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.logProvider = logProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static GsonRequestFactory create(dagger.internal.Provider<ChatSession> contextProvider,
      dagger.internal.Provider<Gson> gsonProvider, dagger.internal.Provider<AnalyticsTracker> logProvider,
      dagger.internal.Provider<okhttp3.OkHttpClient> retrofitProvider) {
    return new GsonRequestFactory(contextProvider, gsonProvider, logProvider, retrofitProvider);
  }

  public static OfflineSyncServiceProvider newInstance(ChatSession context, Gson gson,
      AnalyticsTracker log, okhttp3.OkHttpClient retrofit) {
    return new OfflineSyncServiceProvider(context, gson, log, retrofit);
  }

  @Override
  public OfflineSyncServiceProvider get() {
    // Order matters: context, gson, log, then retrofit, matching the constructor signature.
    return newInstance(contextProvider.get(), gsonProvider.get(), logProvider.get(), retrofitProvider.get());
  }
}
