/*
 * Wraps one AppModule instance, and each get call asks that module for dispatchers again, with no
 * arguments.
 */
package app.di;

import app.resources2.AppDispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppDispatchers from AppModule.provideAppDispatchers.
 */
public final class AppDispatchersFactory implements Factory<AppDispatchers> {
  private final AppModule module;

  public AppDispatchersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDispatchers get() {
    return proxyAppDispatchers(module);
  }

  public static AppDispatchersFactory create(AppModule module) {
    return new AppDispatchersFactory(module);
  }

  public static AppDispatchers proxyAppDispatchers(AppModule instance) {
    // Rejects a null result with a NullPointerException, so callers can rely on a non-null
    // AppDispatchers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppDispatchers());
  }
}
