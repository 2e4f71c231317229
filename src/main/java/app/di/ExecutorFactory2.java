/*
 * Returns the Executor from AppModule.provideIoExecutor on every get, rejecting a null result with
 * a NullPointerException.
 */
package app.di;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorFactory2 implements Factory<Executor> {
  private final AppModule module;

  public ExecutorFactory2(AppModule module) {
    this.module = module;
  }

  public static ExecutorFactory2 create(AppModule module) {
    return new ExecutorFactory2(module);
  }

  public static Executor proxyProvideExecutor(AppModule instance) {
    // No caching here: each call reaches the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideIoExecutor());
  }

  @Override
  public Executor get() {
    return proxyProvideExecutor(module);
  }
}
