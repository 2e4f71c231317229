/*
 * Header styles for chart columns, each tied to a fixed integer value.
 */
package app.chart

enum class HeaderType(val value: Int) {
    NUMERIC_HEADER(1),
    LONG_HEADER_WITH_SUBTITLE(2),
    DURATION_HEADER(3),
    PA(4)
}
