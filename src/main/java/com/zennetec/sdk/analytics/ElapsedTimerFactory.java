package com.zennetec.sdk.analytics;

import com.zennetec.sdk.utils.AnalyticsUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ElapsedTimer; the AnalyticsUtils instance is resolved from its provider on
 * each get().
 */
public final class ElapsedTimerFactory implements Factory<ElapsedTimer> {
  private final Provider<AnalyticsUtils> utilsProvider;

  public ElapsedTimerFactory(Provider<AnalyticsUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static ElapsedTimerFactory create(Provider<AnalyticsUtils> utilsProvider) {
    return new ElapsedTimerFactory(utilsProvider);
  }

  public static ElapsedTimer newInstance(AnalyticsUtils utils) {
    return new ElapsedTimer(utils);
  }

  @Override
  public ElapsedTimer get() {
    return newInstance(utilsProvider.get());
  }
}
