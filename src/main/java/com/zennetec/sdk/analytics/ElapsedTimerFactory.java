/*
 * Supplies ElapsedTimer instances to Dagger and builds a separate timer on every call, so no two
 * callers get the same timer object from it.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.utils.CurrentTimeMillisProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ElapsedTimer; the CurrentTimeMillisProvider instance is resolved from its provider on
 * each get().
 */
public final class ElapsedTimerFactory implements Factory<ElapsedTimer> {
  private final Provider<CurrentTimeMillisProvider> utilsProvider;

  public ElapsedTimerFactory(Provider<CurrentTimeMillisProvider> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static ElapsedTimerFactory create(Provider<CurrentTimeMillisProvider> utilsProvider) {
    return new ElapsedTimerFactory(utilsProvider);
  }

  /**
   * Lets code that already holds a clock build a timer without going through a provider.
   */
  public static ElapsedTimer newInstance(CurrentTimeMillisProvider utils) {
    return new ElapsedTimer(utils);
  }

  @Override
  public ElapsedTimer get() {
    return newInstance(utilsProvider.get());
  }
}
