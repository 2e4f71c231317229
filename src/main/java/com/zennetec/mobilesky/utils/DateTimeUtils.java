/*
 * Converts between LocalDate and epoch millis through a default-zone Calendar, and formats dates,
 * times, relative times and durations for display. Date and time formatting first reduces millis
 * to a LocalDate or LocalTime, then applies a DateTimeFormatter pattern, falling back to ISO text
 * when the pattern is null or empty. formatDuration splits millis with DurationParts into hours,
 * minutes and seconds, formats each positive part as a plural resource string, and joins them with
 * commas.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.zennetec.lang.R;

import java.text.DateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.UnsupportedTemporalTypeException;
import java.util.Calendar;
import java.util.Date;

import app.locale.LocaleStringFormatter;
import app.resources.DurationStrings;

public class DateTimeUtils {

    /**
     * SYSTEM_DEFAULT leaves hour, minute and second as Calendar.getInstance set them, which is the
     * current time of day.
     */
    public enum DayBoundary {
        DAY_START,
        SYSTEM_DEFAULT,
        DAY_END
    }

    public static long toStartOfDayMillis(LocalDate date, DayBoundary dayBoundary) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one.
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());

        if (dayBoundary.equals(DayBoundary.DAY_START)) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else if(dayBoundary.equals(DayBoundary.DAY_END)) {
            // DAY_END gives 23:59:00.000, not the last millisecond of the day.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 0);
        }
        // Milliseconds are zeroed for every boundary, including SYSTEM_DEFAULT.
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static LocalDate toLocalDate(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return LocalDate.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    /**
     * A diff under one minute, including any future time where the diff is negative, gives the
     * "just now" string. Otherwise the span is shown at minute resolution.
     */
    public static CharSequence getRelativeTime(Context context, long timeMillis) {
        long now = System.currentTimeMillis();
        long diff = now - timeMillis;

        if (diff < DateUtils.MINUTE_IN_MILLIS) {
            return context.getString(R.string.common_just_now);
        } else {
            return DateUtils.getRelativeTimeSpanString(timeMillis, now, DateUtils.MINUTE_IN_MILLIS);
        }
    }

    /**
     * Format a date integral value using the provided pattern.
     *
     * @param dateTimeMillis the time in millis
     * @param pattern the pattern to be used to format date
     * @return the formatted date string
     */
    public static String formatDate(long dateTimeMillis, String pattern) {
        LocalDate localDate = toLocalDate(dateTimeMillis);

        if (pattern == null || pattern.isEmpty()) {
            return localDate.toString();
        }

        // A pattern that asks for time fields such as "HH" throws UnsupportedTemporalTypeException
        // on a LocalDate and falls back to ISO text. A malformed pattern throws from ofPattern,
        // which this catch does not handle.
        try {
            return localDate.format(DateTimeFormatter.ofPattern(pattern));
        } catch (UnsupportedTemporalTypeException e) {
            return localDate.toString();
        }
    }

    /**
     * Formats the date in the default locale's FULL style and appends ", " plus the today string
     * when it equals today's start in the default zone.
     */
    public static String formatDateWithToday(LocalDate date, Resources resources) {

        Instant instant = date.atStartOfDay(ZoneId.systemDefault()).toInstant();
        DateFormat defaultDateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        String dateRepresentation = defaultDateFormat.format(Date.from(instant));

        StringBuilder dateStringBuilder = new StringBuilder();
        dateStringBuilder.append(dateRepresentation);

        if (LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().equals(instant)) {
            dateStringBuilder.append(", ").append(resources.getString(com.zennetec.mobilesky.R.string.calendar_screen_today));
        }

        return dateStringBuilder.toString();
    }

    public static String formatTime(long dateTimeMillis, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTimeMillis);
        LocalTime localTime = LocalTime.of(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND)
        );

        if (pattern == null || pattern.isEmpty()) {
            return localTime.toString();
        }

        // Unlike formatDate there is no fallback here, so a pattern with date fields throws.
        // Milliseconds are dropped.
        return localTime.format(DateTimeFormatter.ofPattern(pattern));
    }

    private static String formatUnitValue(Resources resources,
                                          int value,
                                          int resourceId) {
        // Zero or negative values give "", which formatDuration relies on to drop separators. The
        // value is passed twice: once to pick the plural form and once as the format argument.
        return (value > 0)
            ? LocaleStringFormatter.INSTANCE.getQuantityStringSafe(resources, resourceId, value, value)
            : "";
    }

    public static String formatDays(Resources rs, int days) {
        return (days > 0)
            ? LocaleStringFormatter.INSTANCE.getQuantityStringSafe(rs, DurationStrings.UNIT_FIRST, days, days)
            : "";
    }

    /**
     * Format duration into its unit components and joined them by commas.
     * E.g. "1 hour, 30 mins, 25 secs"
     */
    public static String formatDuration(long durationMillis,
                                        Resources rs,
                                        boolean omitSeconds,
                                        String defaultString) {
        // Trace 5,425,000 ms: 5425 s, then 90 min and 25 s, then 1 h and 30 min, giving hour,
        // minute and second strings joined by commas. For 3,605,000 ms the minutes are zero, so
        // the result is the hour and second strings only.
        if (durationMillis <= 0L) {
            return defaultString;
        }
        DurationParts duration = new DurationParts(durationMillis);
        String hr  = formatUnitValue(rs, duration.hours, DurationStrings.UNIT_FIRST);
        String min = formatUnitValue(rs, duration.minutes, DurationStrings.UNIT_SECOND);
        // A comma follows minutes only when minutes exist and a seconds string will be appended.
        String hrmin = min + ((min.isEmpty() || (omitSeconds || duration.seconds <= 0)) ? "" : ", ");

        String durationString;
        if (omitSeconds) {
            durationString = hr + ((hr.isEmpty() || hrmin.isEmpty()) ? "" : ", ") + hrmin;
        } else {
            String sec = formatUnitValue(rs, duration.seconds, DurationStrings.UNIT_THIRD);
            hrmin = hrmin + sec;
            durationString = hr + ((hr.isEmpty() || hrmin.isEmpty()) ? "" : ", ") + hrmin;
        }

        // Reached, for example, with omitSeconds set and 30,000 ms, where both hours and minutes
        // are zero.
        if (durationString.isEmpty()) {
            return defaultString;
        }

        return durationString;
    }
}
