/*
 * Creates MapListenerFactory objects, which need no dependencies. getInstance shares one factory
 * that the holder class creates on first use, while get() and newInstance still construct a new
 * product on every call.
 */
package app.custommap;

import dagger.internal.Factory;

public final class MemberSingletonFactory implements Factory<MapListenerFactory> {
  @Override
  public MapListenerFactory get() {
    return newInstance();
  }

  public static MemberSingletonFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static MapListenerFactory newInstance() {
    return new MapListenerFactory();
  }

  private static final class Holder {
    static final MemberSingletonFactory INSTANCE = new MemberSingletonFactory();
  }
}
