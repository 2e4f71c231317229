/*
 * Supplies the immediate CoroutineDispatcher to the dependency graph through
 * AppModule.provideImmediateDispatcher. Each get goes back to the module without caching, and the
 * static method gives the same result to callers that already hold the module instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides the immediate main dispatcher from the module's provideImmediateDispatcher method.
 */
public final class AppModule_ProvideImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AppModule module;

  public AppModule_ProvideImmediateDispatcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideImmediateDispatcher(module);
  }

  public static AppModule_ProvideImmediateDispatcherFactory create(AppModule module) {
    return new AppModule_ProvideImmediateDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideImmediateDispatcher(AppModule instance) {
    // The module's result is null-checked here, so a null dispatcher fails at once with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImmediateDispatcher());
  }
}
