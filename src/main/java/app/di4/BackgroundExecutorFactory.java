/*
 * Stateless Dagger factory for the background Scheduler, which is Schedulers.io() from
 * SdkProvidersModule. create() returns one shared instance from a holder class that the JVM
 * initializes lazily, on first use.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

public final class BackgroundExecutorFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideBackgroundExecutor();
  }

  public static BackgroundExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideBackgroundExecutor() {
    return Preconditions.checkNotNullFromProvides(SdkProvidersModule.provideBackgroundExecutor());
  }

  private static final class InstanceHolder {
    static final BackgroundExecutorFactory INSTANCE = new BackgroundExecutorFactory();
  }
}
