/*
 * Wires MapDownloadServiceProvider into Dagger: create wraps the three providers, get resolves
 * them, and newInstance passes the values to the constructor.
 */
package app.network2;

import com.zennetec.sdk.AnalyticsTracker;

/**
 * Builds a MapDownloadServiceProvider from a retrofitBuilder, an okHttpClientBuilder and a tracker; all three are
 * resolved freshly on every get.
 */
public final class ServiceClientFactory implements dagger.internal.Factory<MapDownloadServiceProvider> {
  /**
   * Supplies a Retrofit.Builder rather than a built Retrofit, so the provider receives a builder
   * it can still configure.
   */
  private final dagger.internal.Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider;

  /**
   * This is also a builder rather than a client, so no OkHttpClient is built in this factory.
   */
  private final dagger.internal.Provider<okhttp3.OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ServiceClientFactory(dagger.internal.Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider,
      dagger.internal.Provider<okhttp3.OkHttpClient.Builder> okHttpClientBuilderProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * create resolves nothing; it only captures the providers.
   */
  public static ServiceClientFactory create(dagger.internal.Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider,
      dagger.internal.Provider<okhttp3.OkHttpClient.Builder> okHttpClientBuilderProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ServiceClientFactory(retrofitBuilderProvider, okHttpClientBuilderProvider, analyticsTrackerProvider);
  }

  /**
   * Builds the provider from ready builders and a tracker, for callers that do not go through the
   * providers.
   */
  public static MapDownloadServiceProvider newInstance(retrofit2.Retrofit.Builder retrofitBuilder, okhttp3.OkHttpClient.Builder okHttpClientBuilder,
      AnalyticsTracker analyticsTracker) {
    return new MapDownloadServiceProvider(retrofitBuilder, okHttpClientBuilder, analyticsTracker);
  }

  @Override
  public MapDownloadServiceProvider get() {
    // Argument order must match the constructor: retrofitBuilder, then okHttpClientBuilder, then analyticsTracker.
    return newInstance(retrofitBuilderProvider.get(), okHttpClientBuilderProvider.get(), analyticsTrackerProvider.get());
  }
}
