/*
 * Builds an OperationCounter around the analytics tracker for Dagger. get() resolves the tracker
 * provider on every call, so whether counters share a tracker is decided by that provider's
 * scoping.
 */
package com.zennetec.sdk.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OperationCounterFactory implements Factory<OperationCounter> {
  private final Provider<AppseeAnalyticsTracker> trackerProvider;

  public OperationCounterFactory(Provider<AppseeAnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static OperationCounterFactory create(Provider<AppseeAnalyticsTracker> trackerProvider) {
    return new OperationCounterFactory(trackerProvider);
  }

  public static OperationCounter newInstance(AppseeAnalyticsTracker tracker) {
    return new OperationCounter(tracker);
  }

  @Override
  public OperationCounter get() {
    return newInstance(trackerProvider.get());
  }
}
