/*
 * Stateless Dagger factory shared through a lazily initialized holder class; get() still returns a
 * new HomepageLoadingCompleteTracker on every call, since only the factory is shared.
 */
package app.homepage;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<HomepageLoadingCompleteTracker> {
  public static SingletonFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static HomepageLoadingCompleteTracker newInstance() {
    return new HomepageLoadingCompleteTracker();
  }

  @Override
  public HomepageLoadingCompleteTracker get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static final SingletonFactory instance = new SingletonFactory();
  }
}
