/*
 * Supplies a CoroutineDispatcher from the static AppModule.createDefaultScheduler. It needs no
 * module instance and no dependencies, so a single shared factory is exposed through getInstance.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineScopeFactory implements Factory<CoroutineDispatcher> {
  public static CoroutineScopeFactory getInstance() {
    return Holder.instance;
  }

  public static CoroutineDispatcher provideCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(AppModule.createDefaultScheduler());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideCoroutineScope();
  }

  /**
   * The JVM initializes Holder once, on the first getInstance call.
   */
  private static final class Holder {
    static final CoroutineScopeFactory instance = new CoroutineScopeFactory();
  }
}
