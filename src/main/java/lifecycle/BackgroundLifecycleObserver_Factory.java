/*
 * Supplies BackgroundLifecycleObserver to Dagger: create returns one shared factory from a lazily
 * loaded holder class, and get builds a new observer each call, so scoping is left to the
 * component.
 */
package lifecycle;

import dagger.internal.Factory;

public final class BackgroundLifecycleObserver_Factory implements Factory<BackgroundLifecycleObserver> {
  @Override
  public BackgroundLifecycleObserver get() {
    return newInstance();
  }

  public static BackgroundLifecycleObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackgroundLifecycleObserver newInstance() {
    return new BackgroundLifecycleObserver();
  }

  private static final class InstanceHolder {
    static final BackgroundLifecycleObserver_Factory INSTANCE = new BackgroundLifecycleObserver_Factory();
  }
}
