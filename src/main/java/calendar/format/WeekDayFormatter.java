package calendar.format;

import java.time.DayOfWeek;

/**
* Controls how the days in the view are formatted (the M T W T F S S).
*/
public interface WeekDayFormatter {

  /**
   * One shared instance, created when this interface is first initialised.
   */
  WeekDayFormatter DEFAULT = new DefaultWeekDayFormatter();

  /**
   * Format a day of the week
   *
   * @param day day of the week to format
   * @return the toString of given day
   */
  CharSequence format(DayOfWeek day);

}
