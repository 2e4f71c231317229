package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import scheduling.IoScheduler;

/**
 * Supplies an IoScheduler from provideRxSchedulerNetwork, not the default scheduler used by
 * CoreJsonSerializerFactory.
 */
public final class JsonSerializerFactory implements Factory<IoScheduler> {
  private final AppModule module;

  public JsonSerializerFactory(AppModule module) {
    this.module = module;
  }

  public static JsonSerializerFactory create(AppModule module) {
    return new JsonSerializerFactory(module);
  }

  public static IoScheduler proxyProvideJsonSerializerInstance(AppModule instance) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRxSchedulerNetwork());
  }

  @Override
  public IoScheduler get() {
    return proxyProvideJsonSerializerInstance(module);
  }
}
