/*
 * Dagger factory that resolves the RestClient provider on each get() and wraps the client in a new
 * AnalyticsTracker. newInstance does the same for a client the caller already holds.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsTrackerFactory2 implements Factory<AnalyticsTracker> {
  private final Provider<RestClient> clientProvider;

  public AnalyticsTrackerFactory2(Provider<RestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static AnalyticsTrackerFactory2 create(Provider<RestClient> clientProvider) {
    return new AnalyticsTrackerFactory2(clientProvider);
  }

  public static AnalyticsTracker newInstance(RestClient client) {
    return new AnalyticsTracker(client);
  }

  @Override
  public AnalyticsTracker get() {
    return newInstance(clientProvider.get());
  }
}
