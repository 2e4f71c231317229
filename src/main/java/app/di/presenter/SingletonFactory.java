/*
 * Dagger factory whose one shared instance is created lazily by Holder on the first instance()
 * call, while get() builds a new ParameterViewModel every time.
 */
package app.di.presenter;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<ParameterViewModel> {
  private static final class Holder {
    static final SingletonFactory INSTANCE = new SingletonFactory();
  }

  public static SingletonFactory instance() {
    return SingletonFactory.Holder.INSTANCE;
  }

  public static ParameterViewModel createInstance() {
    return new ParameterViewModel();
  }

  @Override
  public ParameterViewModel get() {
    return createInstance();
  }
}
