/*
 * Lists two label modes, SeriesName and Index, which carry no behavior of their own.
 */
package app.chart2

enum class LabelMode {
    SeriesName,
    Index
}
