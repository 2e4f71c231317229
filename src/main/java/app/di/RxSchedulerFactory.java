package app.di;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Provides the Scheduler value from the module's provideSingleScheduler method.
 */
public final class RxSchedulerFactory implements dagger.internal.Factory<Scheduler> {
  private final AppModule module;

  public RxSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideRxScheduler(module);
  }

  public static RxSchedulerFactory create(AppModule module) {
    return new RxSchedulerFactory(module);
  }

  public static Scheduler provideRxScheduler(AppModule instance) {
    // The module's result passes through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSingleScheduler());
  }
}
