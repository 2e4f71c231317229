package app.di;

/**
 * Provides the z10.i0_2 value from the module's provideRxSchedulerMain method.
 */
public final class ExecutorFactory implements lw.e_2<z10.i0_2> {
  private final AppModule module;

  public ExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public z10.i0_2 get() {
    return provideExecutor(module);
  }

  public static ExecutorFactory create(AppModule module) {
    return new ExecutorFactory(module);
  }

  public static z10.i0_2 provideExecutor(AppModule instance) {
    // The module's result passes through lw.j.f before it is returned.
    return lw.j.f(instance.provideRxSchedulerMain());
  }
}
