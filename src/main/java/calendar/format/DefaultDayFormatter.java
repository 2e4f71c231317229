/*
 * Formats a CalendarDay as its day-of-month number through a DateTimeFormatter, by default the
 * pattern "d" in the default locale.
 */
package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Formats a day as its day of month
 */
@SuppressWarnings({"unused, WeakerAccess"})
public class DefaultDayFormatter implements DayFormatter {

  private final DateTimeFormatter formatter;

  public DefaultDayFormatter() {
    this(DateTimeFormatter.ofPattern("d", Locale.getDefault()));
  }

  public DefaultDayFormatter(DateTimeFormatter formatter) {
    this.formatter = formatter;
  }

  @Override
  public String format(CalendarDay day) {
    // getMonth() is treated as zero-based, so 0 becomes January; a combination that gives no real
    // date makes LocalDate.of throw DateTimeException.
    return formatter.format(java.time.LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay()));
  }
}
