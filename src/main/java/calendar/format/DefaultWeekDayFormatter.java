/*
 * Returns the short display name of a DayOfWeek, using the default locale read at each call.
 */
package calendar.format;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Default implementation
 */
public final class DefaultWeekDayFormatter implements WeekDayFormatter {

  @Override
  public CharSequence format(DayOfWeek week) {
      return week.getDisplayName(TextStyle.SHORT, Locale.getDefault());
  }

}
