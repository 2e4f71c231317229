/*
 * Holds one target's date, type, value, gap and color, all nullable.
 */
package app.chart

data class ScoreTarget(
    val startDate: String?,
    val type: String?,
    val value: Float?,
    val gap: Float?,
    val gapPercentage: Float?,
    val color: Int?
)
