/*
 * Builds a ColonConcatenatedNetworkTokenProvider from a TimeSource for the injection graph: each
 * get() resolves the TimeSource provider once and hands the value to newInstance, so every call
 * yields a new provider object around whatever TimeSource was supplied then.
 */
package app.auth.token;

import app.clock.TimeSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IdWrapperFactory implements Factory<ColonConcatenatedNetworkTokenProvider> {
  private final Provider<TimeSource> idSourceProvider;

  public IdWrapperFactory(Provider<TimeSource> idSourceProvider) {
    this.idSourceProvider = idSourceProvider;
  }

  @Override
  public ColonConcatenatedNetworkTokenProvider get() {
    return newInstance(idSourceProvider.get());
  }

  public static IdWrapperFactory create(Provider<TimeSource> idSourceProvider) {
    return new IdWrapperFactory(idSourceProvider);
  }

  public static ColonConcatenatedNetworkTokenProvider newInstance(TimeSource idSource) {
    return new ColonConcatenatedNetworkTokenProvider(idSource);
  }
}
