package app.chart2

import android.content.Context

/**
 * A single method interface, so a lambda can be passed where a formatter is expected.
 */
fun interface ValueFormatter {
    /**
     * Formats a y value as a display string.
     *
     * @param yValue The value to format.
     * @param context The context used for resource access and localization.
     * @return A formatted [String] suitable for UI display.
     */
    fun formatValue(yValue: Long, context: Context): String
}
