/*
 * Kinds of chart field, each with a string key; LegendEntry formats Duration fields as durations.
 */
package app.chart

enum class FieldType(val asString: String) {
    Duration("glide_duration"),
    TIMESTAMP("timestamp"),
    Numeric(""),
}
