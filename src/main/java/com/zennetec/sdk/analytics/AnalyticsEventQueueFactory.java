/*
 * Builds an AnalyticsEventQueue for Dagger from two providers. Each get() call resolves the facade
 * and the properties repository at that moment and passes them to the constructor, so every call
 * yields a new queue object.
 */
package com.zennetec.sdk.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsEventQueueFactory implements Factory<AnalyticsEventQueue> {
  private final Provider<SNAnalyticsFacade> facadeProvider;

  private final Provider<AppseePropertiesRepository> propertiesRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public AnalyticsEventQueueFactory(Provider<SNAnalyticsFacade> facadeProvider,
      Provider<AppseePropertiesRepository> propertiesRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this.propertiesRepositoryProvider = propertiesRepositoryProvider;
  }

  public static AnalyticsEventQueueFactory create(Provider<SNAnalyticsFacade> facadeProvider,
      Provider<AppseePropertiesRepository> propertiesRepositoryProvider) {
    return new AnalyticsEventQueueFactory(facadeProvider, propertiesRepositoryProvider);
  }

  /**
   * Builds a queue from dependencies the caller already holds, without going through any provider.
   */
  public static AnalyticsEventQueue newInstance(SNAnalyticsFacade facade,
      AppseePropertiesRepository propertiesRepository) {
    return new AnalyticsEventQueue(facade, propertiesRepository);
  }

  @Override
  public AnalyticsEventQueue get() {
    return newInstance(facadeProvider.get(), propertiesRepositoryProvider.get());
  }
}
