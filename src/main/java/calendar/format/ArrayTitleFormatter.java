/*
 * Builds a calendar title from caller-supplied month labels: format() takes labels[getMonth() -
 * 1], so month values 1 to 12 are expected (getMonth() 3 reads labels[2]), then appends a space
 * and the year.
 */
package calendar.format;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class ArrayTitleFormatter implements TitleFormatter {

  private final CharSequence[] labels;

  public ArrayTitleFormatter(CharSequence[] labels) {
    if (labels == null) {
      throw new IllegalArgumentException("Label array cannot be null");
    }
    // Arrays longer than twelve are accepted, but labels past index 11 are never read.
    if (labels.length < 12) {
      throw new IllegalArgumentException("Label array is too short");
    }
    this.labels = labels;
  }

  @Override
  public CharSequence format(CalendarDay day) {

    return new SpannableStringBuilder()
        .append(labels[day.getMonth() - 1])
        .append(" ")
        .append(String.valueOf(day.getYear()));
  }
}
