package app.di;

/**
 * Provides the kotlinx.coroutines.CoroutineDispatcher value from the module's provideMainDispatcher method.
 */
public final class ExecutorFactory implements dagger.internal.Factory<kotlinx.coroutines.CoroutineDispatcher> {
  private final AppModule module;

  public ExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return provideExecutor(module);
  }

  public static ExecutorFactory create(AppModule module) {
    return new ExecutorFactory(module);
  }

  public static kotlinx.coroutines.CoroutineDispatcher provideExecutor(AppModule instance) {
    // The module's result passes through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }
}
