/*
 * Makes CustomMapViewBinderFactory objects, which need no dependencies. getInstance returns one
 * shared factory that the holder class creates on first use, but every get() or newInstance call
 * still builds a new product.
 */
package app.custommap;

import dagger.internal.Factory;

public final class SingletonProviderI implements Factory<CustomMapViewBinderFactory> {
  @Override
  public CustomMapViewBinderFactory get() {
    return newInstance();
  }

  public static SingletonProviderI getInstance() {
    return Holder.INSTANCE;
  }

  public static CustomMapViewBinderFactory newInstance() {
    return new CustomMapViewBinderFactory();
  }

  private static final class Holder {
    static final SingletonProviderI INSTANCE = new SingletonProviderI();
  }
}
