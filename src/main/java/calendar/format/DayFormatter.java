package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Controls how a day is converted to string
 */
public interface DayFormatter {

  /**
   * One shared instance, created when this interface is first initialised.
   */
  DayFormatter DEFAULT = new DefaultDayFormatter();

  /**
   * Format a day as text
   *
   * @param day the day to format
   * @return the toString of given day
   */
  String format(CalendarDay day);
}
