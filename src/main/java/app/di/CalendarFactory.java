/*
 * Returns the Calendar from AppModule.getCalendarInstance on every get, throwing
 * NullPointerException if the module gives null.
 */
package app.di;

import java.util.Calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarFactory implements Factory<Calendar> {
  private final AppModule module;

  public CalendarFactory(AppModule module) {
    this.module = module;
  }

  public static CalendarFactory create(AppModule module) {
    return new CalendarFactory(module);
  }

  public static Calendar proxyProvideCalendar(AppModule instance) {
    // Each get goes back to the module, so any reuse of one Calendar is decided there.
    return Preconditions.checkNotNullFromProvides(instance.getCalendarInstance());
  }

  @Override
  public Calendar get() {
    return proxyProvideCalendar(module);
  }
}
