package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Controls how the title of the calendar is generated
 */
public interface TitleFormatter {

  /**
   * One shared instance, created when this interface is first initialised.
   */
  TitleFormatter DEFAULT = new DefaultTitleFormatter();

  /**
   * Format a calendar into text
   *
   * @param day calendar to format
   * @return the toString of given calendar
   */
  CharSequence format(CalendarDay day);
}
