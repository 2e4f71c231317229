package calendar.format;

import java.time.DayOfWeek;

/**
 * Maps each DayOfWeek to a fixed label by position; the array must hold exactly seven entries,
 * Monday first.
 */
public class ArrayWeekDayFormatter implements WeekDayFormatter {

  private final CharSequence[] labels;

  /**
   * Create a WeekDayFormatter using week day titles. Assumes the array
   * index represents days of the week, where index + 1 equals DayOfWeek's value,
   * from MONDAY to SUNDAY.
   *
   * @param labels      String for each day of the week.
   */
  public ArrayWeekDayFormatter(CharSequence[] labels) {
    if (labels == null) {
      throw new IllegalArgumentException("Cannot be null");
    } else if (labels.length != 7) {
      throw new IllegalArgumentException("Array must contain exactly 7 elements");
    }
    this.labels = labels;
  }

  @Override
  public CharSequence format(DayOfWeek week) {
    // DayOfWeek values run from 1 to 7, so MONDAY reads index 0 and SUNDAY reads index 6.
    return labels[week.getValue()-1];
  }
}
