package com.zennetec.mobilesky.utils;

/// Util class to parse milliseconds duration into time unit components
class DurationParts {

    /**
     * Clock-style parts of a duration. Hours are not wrapped at 24, e.g. 90,061,000 ms is 25 h 1
     * min 1 s.
     */
    final int hours;
    final int minutes;
    final int seconds;

    DurationParts(long durationMillis) {

        // Integer division drops the millisecond remainder, so 1,999 ms counts as 1 s.
        DivisionResult durationSec = divMod(durationMillis, 1000L);

        DivisionResult durationMin = divMod(durationSec.quotient, 60L);
        // durationMin.remainder - seconds

        DivisionResult durationHr = divMod(durationMin.quotient, 60L);
        // durationHr.remainder - minutes, durationHr.quotient - hours

        seconds = clampToInt(durationMin.remainder);
        minutes = clampToInt(durationHr.remainder);
        hours = clampToInt(durationHr.quotient);
    }

    // clamps a long value into the int range

    final private static int clampToInt(final long value) {
        // Only hours can exceed int range; minutes and seconds are always below 60 in magnitude.
        // Negative input gives negative parts.
        return (int) Math.max(Math.min(Integer.MAX_VALUE, value), Integer.MIN_VALUE);
    }

    // divides and keeps both quotient and remainder
    private static DivisionResult divMod(long dividend, long divisor) {
        long quotient = dividend / divisor;
        long remainder = dividend % divisor;
        return new DivisionResult(quotient, remainder);
    }

    // represents division and modulo result
    private static class DivisionResult {
        final long quotient;
        final long remainder;

        DivisionResult(long quotient, long remainder) {
            this.quotient = quotient;
            this.remainder = remainder;
        }
    }
}
