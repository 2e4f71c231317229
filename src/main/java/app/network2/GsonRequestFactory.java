package app.network2;

import com.google.gson.Gson;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.ChatSession;

/**
 * Factory for OfflineSyncServiceProvider. Each of the four dependencies is resolved from its
 * provider whenever a new instance is requested.
 */
public final class GsonRequestFactory implements lw.e_2<OfflineSyncServiceProvider> {
  private final lw.k<ChatSession> contextProvider;

  private final lw.k<Gson> gsonProvider;

  private final lw.k<AnalyticsTracker> logProvider;

  private final lw.k<z20.a0_2> retrofitProvider;

  public GsonRequestFactory(lw.k<ChatSession> contextProvider, lw.k<Gson> gsonProvider,
      lw.k<AnalyticsTracker> logProvider, lw.k<z20.a0_2> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.logProvider = logProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static GsonRequestFactory create(lw.k<ChatSession> contextProvider,
      lw.k<Gson> gsonProvider, lw.k<AnalyticsTracker> logProvider,
      lw.k<z20.a0_2> retrofitProvider) {
    return new GsonRequestFactory(contextProvider, gsonProvider, logProvider, retrofitProvider);
  }

  public static OfflineSyncServiceProvider newInstance(ChatSession context, Gson gson,
      AnalyticsTracker log, z20.a0_2 retrofit) {
    return new OfflineSyncServiceProvider(context, gson, log, retrofit);
  }

  @Override
  public OfflineSyncServiceProvider get() {
    // Order matters: context, gson, log, then retrofit, matching the constructor signature.
    return newInstance(contextProvider.get(), gsonProvider.get(), logProvider.get(), retrofitProvider.get());
  }
}
