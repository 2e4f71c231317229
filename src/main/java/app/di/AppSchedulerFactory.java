package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import threading.AppScheduler;

/**
 * Supplies the AppScheduler from provideRxSchedulerComputation, asked for again on each get.
 */
public final class AppSchedulerFactory implements Factory<AppScheduler> {
  private final AppModule module;

  public AppSchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static AppSchedulerFactory create(AppModule module) {
    return new AppSchedulerFactory(module);
  }

  public static AppScheduler proxyProvideAppScheduler(AppModule instance) {
    // A null scheduler fails here instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideRxSchedulerComputation());
  }

  @Override
  public AppScheduler get() {
    return proxyProvideAppScheduler(module);
  }
}
