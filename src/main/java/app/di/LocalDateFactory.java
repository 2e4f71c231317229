/*
 * Supplies a LocalDate taken from the AppModule's getCurrentLocalDate each time get() runs.
 */
package app.di;

import java.time.LocalDate;

public final class LocalDateFactory implements dagger.internal.Factory<LocalDate> {
  private final AppModule module;

  public LocalDateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalDate get() {
    // No value is cached in this factory; every call goes back to the module for the date.
    return provideLocalDate(module);
  }

  public static LocalDateFactory create(AppModule module) {
    return new LocalDateFactory(module);
  }

  public static LocalDate provideLocalDate(AppModule instance) {
    // The date passes through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCurrentLocalDate());
  }
}
