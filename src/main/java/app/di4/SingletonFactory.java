/*
 * Supplies a Retrofit RxJava3CallAdapterFactory from the static AppModule.createRxAdapter. With no
 * dependencies, one factory instance is shared through getInstance.
 */
package app.di4;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SingletonFactory implements Factory<RxJava3CallAdapterFactory> {
  public static SingletonFactory getInstance() {
    return Holder.instance;
  }

  public static RxJava3CallAdapterFactory provideSingleton() {
    // A null adapter factory from the module makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.createRxAdapter());
  }

  @Override
  public RxJava3CallAdapterFactory get() {
    return provideSingleton();
  }

  private static final class Holder {
    static final SingletonFactory instance = new SingletonFactory();
  }
}
