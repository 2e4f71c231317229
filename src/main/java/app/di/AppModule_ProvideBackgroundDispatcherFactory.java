/*
 * Supplies the background CoroutineDispatcher to the dependency graph by calling
 * AppModule.provideBackgroundDispatcher. get keeps no cached value, so each call asks the module
 * again, and the static method lets callers that already hold the module skip the factory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides the background (IO) dispatcher from the module's provideBackgroundDispatcher method.
 */
public final class AppModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AppModule module;

  public AppModule_ProvideBackgroundDispatcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher(module);
  }

  public static AppModule_ProvideBackgroundDispatcherFactory create(AppModule module) {
    return new AppModule_ProvideBackgroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideBackgroundDispatcher(AppModule instance) {
    // A null from the module method raises a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDispatcher());
  }
}
