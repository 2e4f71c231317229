package app.di.factories2;

import domain.FeatureFlags;
import lw.e_2;
import lw.j;

/**
 * Factory without dependencies, shared through a lazily created single instance.
 */
public final class FeatureFlagsFactory implements e_2<FeatureFlags> {
  private static final class SingletonHolder {
    static final FeatureFlagsFactory INSTANCE = new FeatureFlagsFactory();
  }

  public static FeatureFlagsFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Each call asks ServiceProviders again; this method keeps no copy.
   */
  public static FeatureFlags provideFeatureFlags() {
    return j.f(ServiceProviders.INSTANCE.provideFeatureFlags());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FeatureFlags get() {
    return provideFeatureFlags();
  }
}
