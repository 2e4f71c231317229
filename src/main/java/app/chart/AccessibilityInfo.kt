/*
 * Holds two legend entries, yMin and yMax, compared by value.
 */
package app.chart

data class AccessibilityInfo(val yMin: LegendEntry, val yMax: LegendEntry)
