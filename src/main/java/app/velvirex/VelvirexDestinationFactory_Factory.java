package app.velvirex;

import dagger.internal.Factory;

/**
 * Stateless factory with no dependencies, so one shared instance from create() serves every
 * caller; get() still builds a new VelvirexDestinationFactory each call.
 */
public final class VelvirexDestinationFactory_Factory implements Factory<VelvirexDestinationFactory> {
  @Override
  public VelvirexDestinationFactory get() {
    return newInstance();
  }

  public static VelvirexDestinationFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VelvirexDestinationFactory newInstance() {
    return new VelvirexDestinationFactory();
  }

  private static final class InstanceHolder {
    static final VelvirexDestinationFactory_Factory INSTANCE = new VelvirexDestinationFactory_Factory();
  }
}
