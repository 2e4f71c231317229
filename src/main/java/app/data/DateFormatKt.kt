package app.data

/**
 * Converts time format patterns between 12-hour and 24-hour notation.
 *
 * ## Notation reference
 *
 * | Token | Meaning                    | Example  |
 * |-------|----------------------------|----------|
 * | `HH`  | Hour of day (0–23), padded | `14`     |
 * | `H`   | Hour of day (0–23), plain  | `14`     |
 * | `hh`  | Hour (1–12), padded        | `02`     |
 * | `h`   | Hour (1–12), plain         | `2`      |
 * | `a`   | AM or PM marker            | `PM`     |
 * | `mm`  | Minute, zero-padded        | `05`     |
 * | `ss`  | Second, zero-padded        | `08`     |
 *
 * ## Use
 *
 * ```kotlin
 * // "MM/dd/yyyy hh:mm a" becomes "MM/dd/yyyy HH:mm"
 * val format24h = DateFormatConverter.to24HourFormat("MM/dd/yyyy hh:mm a")
 * ```
 */
class DateFormatConverter {
    companion object {
        /**
         * Converts a 12-hour format string to 24-hour format by replacing `hh`/`h`
         * with `HH` and stripping the AM/PM marker (`a`).
         *
         * @param dateFormat A format string containing `h` or `hh` hour tokens and an `a` AM/PM token
         * @return The same string with `h`→`HH` and ` a` removed
         */
        @JvmStatic
        fun to24HourFormat(dateFormat: String): String = dateFormat
            .replace(Regex("\\bhh?"), "HH")
            .replace(Regex("\\s*'?a'?\\b"), "")

        /**
         * Converts a 24-hour format string to 12-hour format by replacing `HH` with `h`
         * and making sure ` a` follows `h:mm:ss` (when [formatHasSeconds]) or `h:mm`.
         *
         * @param dateFormat The 24-hour format string to convert
         * @param formatHasSeconds Whether the format includes seconds (`ss`)
         * @return A 12-hour format string with AM/PM marker appended
         */
        @JvmStatic
        fun toTwelveHourFormat(dateFormat: String, formatHasSeconds: Boolean): String {
            // Only a padded "HH" becomes "h"; a single "H" is left as it is.
            val hFormat = dateFormat.replace(Regex("\\bHH"), "h")
            return if (formatHasSeconds) {
                // The optional group keeps an existing marker from being doubled. For example,
                // "h:mm:ss a" stays the same.
                hFormat.replace(Regex("h:mm:ss( a)?"), "h:mm:ss a")
            } else {
                hFormat.replace(Regex("h:mm( a)?"), "h:mm a")
            }
        }

        /**
         * Strips seconds from a time format string (e.g. `HH:mm:ss` → `HH:mm`).
         *
         * @param dateFormat A format string that may contain `ss`
         * @return The string with seconds, a preceding colon and any following whitespace removed
         */
        @JvmStatic
        fun stripSeconds(dateFormat: String): String = dateFormat.replace(Regex(":?ss\\s*"), "")
    }
}
