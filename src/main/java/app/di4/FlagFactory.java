/*
 * Exposes AppModule.isOfflineMode as a Boolean binding. The module is asked again on every get()
 * rather than the value being cached.
 */
package app.di4;

import dagger.internal.Factory;

public final class FlagFactory implements Factory<Boolean> {
  private final AppModule module;

  public FlagFactory(AppModule module) {
    this.module = module;
  }

  public static FlagFactory create(AppModule module) {
    return new FlagFactory(module);
  }

  public static boolean provideFlag(AppModule instance) {
    return instance.isOfflineMode();
  }

  @Override
  public Boolean get() {
    return provideFlag(module);
  }
}
