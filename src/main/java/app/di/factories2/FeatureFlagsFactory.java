/*
 * Supplies FeatureFlags from ServiceProviders.INSTANCE.provideFeatureFlags, using a single shared
 * factory instance created lazily by the holder class.
 */
package app.di.factories2;

import domain.FeatureFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagsFactory implements Factory<FeatureFlags> {
  private static final class SingletonHolder {
    static final FeatureFlagsFactory INSTANCE = new FeatureFlagsFactory();
  }

  public static FeatureFlagsFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static FeatureFlags provideFeatureFlags() {
    // With no inputs, the only check is that ServiceProviders did not return null, and a null
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceProviders.INSTANCE.provideFeatureFlags());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FeatureFlags get() {
    return provideFeatureFlags();
  }
}
