/*
 * Dagger factory for the AnalyticsTracker. get() pulls a RestClient from restClientProvider on
 * each call and passes it, with the stored SdkProvidersModule, to the static provideAnalytics.
 * That method has the module build a new AnalyticsTracker around the client, and
 * checkNotNullFromProvides throws if the module returns null. create() is a static form of the
 * constructor.
 */
package app.di4;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides the search analytics tracker built on the SDK's RestClient.
 */
public final class AnalyticsFactory implements Factory<AnalyticsTracker> {
  private final SdkProvidersModule module;

  private final Provider<RestClient> restClientProvider;

  public AnalyticsFactory(SdkProvidersModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(module, restClientProvider.get());
  }

  public static AnalyticsFactory create(SdkProvidersModule module,
      Provider<RestClient> restClientProvider) {
    return new AnalyticsFactory(module, restClientProvider);
  }

  public static AnalyticsTracker provideAnalytics(SdkProvidersModule instance,
      RestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(restClient));
  }
}
