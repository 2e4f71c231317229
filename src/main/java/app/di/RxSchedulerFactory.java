package app.di;

/**
 * Provides the lx.w_2 value from the module's provideRxSchedulerSingle method.
 */
public final class RxSchedulerFactory implements dagger.internal.Factory<lx.w_2> {
  private final AppModule module;

  public RxSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public lx.w_2 get() {
    return provideRxScheduler(module);
  }

  public static RxSchedulerFactory create(AppModule module) {
    return new RxSchedulerFactory(module);
  }

  public static lx.w_2 provideRxScheduler(AppModule instance) {
    // The module's result passes through lw.j.f before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRxSchedulerSingle());
  }
}
