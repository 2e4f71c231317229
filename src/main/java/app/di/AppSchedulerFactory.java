/*
 * Holds only the AppModule and sends every get through the static proxy, so each call goes back to
 * the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Supplies the Scheduler from provideComputationScheduler, asked for again on each get.
 */
public final class AppSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppSchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static AppSchedulerFactory create(AppModule module) {
    return new AppSchedulerFactory(module);
  }

  public static Scheduler proxyProvideAppScheduler(AppModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields a null Scheduler.
    return Preconditions.checkNotNullFromProvides(instance.provideComputationScheduler());
  }

  @Override
  public Scheduler get() {
    return proxyProvideAppScheduler(module);
  }
}
