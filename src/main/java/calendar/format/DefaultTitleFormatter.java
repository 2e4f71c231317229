/*
 * Formats a CalendarDay as a full month name and four-digit year, by default with the pattern
 * "MMMM yyyy".
 */
package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.time.format.DateTimeFormatter;

/**
 * Just formats a title
 */
@SuppressWarnings({"unused, WeakerAccess"})
public class DefaultTitleFormatter implements TitleFormatter {

  private final DateTimeFormatter formatter;

  public DefaultTitleFormatter() {
    this(DateTimeFormatter.ofPattern("MMMM yyyy"));
  }

  public DefaultTitleFormatter(final DateTimeFormatter formatter) {
    this.formatter = formatter;
  }

  @Override
  public CharSequence format(CalendarDay day) {
    // Adds 1 to getMonth(), so 0 maps to January; the day must exist in that month or LocalDate.of
    // throws.
    return formatter.format(java.time.LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay()));
  }
}
