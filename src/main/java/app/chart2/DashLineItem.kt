package app.chart2

/**
 * Represents a dash line item with a specified width and space for use in rendering or styling.
 *
 * @property width The width of the dash line item, as a float value.
 * @property space The space between dash line segments, as a float value.
 */
data class DashLineItem(val width: Float, val space: Float)
