/*
 * Exposes HttpClientConfig.getDefaultHttpTimeout as a Long binding; get() boxes the primitive that
 * provideDuration returns.
 */
package app.di4;

import dagger.internal.Factory;

public final class DurationFactory implements Factory<Long> {
  private final HttpClientConfig module;

  public DurationFactory(HttpClientConfig module) {
    this.module = module;
  }

  public static DurationFactory create(HttpClientConfig module) {
    return new DurationFactory(module);
  }

  /**
   * No null check is needed because the value is a primitive long.
   */
  public static long provideDuration(HttpClientConfig instance) {
    return instance.getDefaultHttpTimeout();
  }

  @Override
  public Long get() {
    return provideDuration(module);
  }
}
