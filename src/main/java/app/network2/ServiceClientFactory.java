package app.network2;

import com.zennetec.sdk.AnalyticsTracker;

/**
 * Builds a MapDownloadServiceProvider from a builder, an interceptor and a tracker; all three are
 * resolved freshly on every get.
 */
public final class ServiceClientFactory implements lw.e_2<MapDownloadServiceProvider> {
  private final lw.k<g70.x.b> builderProvider;

  private final lw.k<z20.a0_2.a_2> interceptorProvider;

  private final lw.k<AnalyticsTracker> logProvider;

  public ServiceClientFactory(lw.k<g70.x.b> builderProvider,
      lw.k<z20.a0_2.a_2> interceptorProvider, lw.k<AnalyticsTracker> logProvider) {
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.logProvider = logProvider;
  }

  public static ServiceClientFactory create(lw.k<g70.x.b> builderProvider,
      lw.k<z20.a0_2.a_2> interceptorProvider, lw.k<AnalyticsTracker> logProvider) {
    return new ServiceClientFactory(builderProvider, interceptorProvider, logProvider);
  }

  public static MapDownloadServiceProvider newInstance(g70.x.b builder, z20.a0_2.a_2 interceptor,
      AnalyticsTracker log) {
    return new MapDownloadServiceProvider(builder, interceptor, log);
  }

  @Override
  public MapDownloadServiceProvider get() {
    // Argument order must match the constructor: builder, then interceptor, then log.
    return newInstance(builderProvider.get(), interceptorProvider.get(), logProvider.get());
  }
}
