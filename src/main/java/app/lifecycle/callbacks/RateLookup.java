/*
 * Implements AppStartScopeFactory by forwarding create to DurationFactory.build. One such instance
 * is wrapped in an InstanceFactory, so Dagger hands out that same object every time.
 */
package app.lifecycle.callbacks;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RateLookup implements AppStartScopeFactory {
  private final DurationFactory delegate;

  RateLookup(DurationFactory delegate) {
    this.delegate = delegate;
  }
  /**
   * InstanceFactory returns the object given here on every get(), so one RateLookup and its
   * delegate are shared.
   */
  public static Provider<AppStartScopeFactory> create(DurationFactory delegate) {
    return InstanceFactory.create(new RateLookup(delegate));
  }

  @Override
  public AppStartCallbacks create(long env) {
    return delegate.build(env);
  }
}
