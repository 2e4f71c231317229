/*
 * Supplies a WritebackActionQueue by calling AppModule.createWritebackActionQueue each time get
 * runs; the factory keeps no result of its own.
 */
package app.di;

import com.zennetec.mobilesky.utils.WritebackActionQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUtilsFactory implements Factory<WritebackActionQueue> {
  private final AppModule module;

  public AppUtilsFactory(AppModule module) {
    this.module = module;
  }

  public static AppUtilsFactory create(AppModule module) {
    return new AppUtilsFactory(module);
  }

  public static WritebackActionQueue proxyProvideAppUtils(AppModule instance) {
    // A null queue from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.createWritebackActionQueue());
  }

  @Override
  public WritebackActionQueue get() {
    return proxyProvideAppUtils(module);
  }
}
