/*
 * Singleton factory whose get() returns a fresh SingleEventLiveData on each call. One raw-typed
 * instance is shared for every T, since the factory keeps no per-type state.
 */
package app.livedata;

import dagger.internal.Factory;

public final class InstanceFactory<T> implements Factory<SingleEventLiveData<T>> {

  @Override
  public SingleEventLiveData<T> get() {
    return newInstance();
  }

  public static <T> InstanceFactory<T> getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static <T> SingleEventLiveData<T> newInstance() {
    return new SingleEventLiveData<T>();
  }

  private static final class InstanceHolder {
    static final InstanceFactory INSTANCE = new InstanceFactory();
  }
}
