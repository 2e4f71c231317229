package app.di4;

import adapter.RxAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Stateless factory shared through a lazily created holder instance.
 */
public final class SingletonFactory implements Factory<RxAdapter> {
  public static SingletonFactory getInstance() {
    return Holder.instance;
  }

  /**
   * Every call asks AppModule for a new adapter; the shared factory does not cache it.
   */
  public static RxAdapter provideSingleton() {
    return Preconditions.checkNotNullFromProvides(AppModule.createRxAdapter());
  }

  @Override
  public RxAdapter get() {
    return provideSingleton();
  }

  private static final class Holder {
    static final SingletonFactory instance = new SingletonFactory();
  }
}
