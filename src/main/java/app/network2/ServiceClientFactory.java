package app.network2;

import com.zennetec.sdk.AnalyticsTracker;

/**
 * Builds a MapDownloadServiceProvider from a builder, an interceptor and a tracker; all three are
 * resolved freshly on every get.
 */
public final class ServiceClientFactory implements dagger.internal.Factory<MapDownloadServiceProvider> {
  private final dagger.internal.Provider<retrofit2.Retrofit.Builder> builderProvider;

  private final dagger.internal.Provider<okhttp3.OkHttpClient.Builder> interceptorProvider;

  private final dagger.internal.Provider<AnalyticsTracker> logProvider;

  public ServiceClientFactory(dagger.internal.Provider<retrofit2.Retrofit.Builder> builderProvider,
      dagger.internal.Provider<okhttp3.OkHttpClient.Builder> interceptorProvider, dagger.internal.Provider<AnalyticsTracker> logProvider) {
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.logProvider = logProvider;
  }

  public static ServiceClientFactory create(dagger.internal.Provider<retrofit2.Retrofit.Builder> builderProvider,
      dagger.internal.Provider<okhttp3.OkHttpClient.Builder> interceptorProvider, dagger.internal.Provider<AnalyticsTracker> logProvider) {
    return new ServiceClientFactory(builderProvider, interceptorProvider, logProvider);
  }

  public static MapDownloadServiceProvider newInstance(retrofit2.Retrofit.Builder builder, okhttp3.OkHttpClient.Builder interceptor,
      AnalyticsTracker log) {
    return new MapDownloadServiceProvider(builder, interceptor, log);
  }

  @Override
  public MapDownloadServiceProvider get() {
    // Argument order must match the constructor: builder, then interceptor, then log.
    return newInstance(builderProvider.get(), interceptorProvider.get(), logProvider.get());
  }
}
