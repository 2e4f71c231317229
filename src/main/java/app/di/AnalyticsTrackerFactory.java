/*
 * Supplies an AnalyticsReporter by calling AppModule.configureAnalytics on each get. The
 * RestClient and Resources it needs are pulled from their providers at that moment. The static
 * create and proxy methods let generated code build the factory, or run the module call directly
 * without going through get.
 */
package app.di;

import android.content.res.Resources;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AnalyticsReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsReporter> {
  private final AppModule module;

  private final Provider<RestClient> sessionProvider;

  private final Provider<Resources> resourcesProvider;

  public AnalyticsTrackerFactory(AppModule module, Provider<RestClient> sessionProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static AnalyticsTrackerFactory create(AppModule module,
      Provider<RestClient> sessionProvider, Provider<Resources> resourcesProvider) {
    return new AnalyticsTrackerFactory(module, sessionProvider, resourcesProvider);
  }

  public static AnalyticsReporter proxyProvideAnalyticsTracker(AppModule instance,
      RestClient session, Resources resources) {
    // No null check wraps this call, so a null reporter from the module is returned as is.
    return instance.configureAnalytics(session, resources);
  }

  @Override
  public AnalyticsReporter get() {
    return proxyProvideAnalyticsTracker(module, sessionProvider.get(), resourcesProvider.get());
  }
}
