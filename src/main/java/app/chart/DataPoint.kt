/*
 * Identifies one chart point by its series, category and value indices.
 */
package app.chart

class DataPoint(
    val seriesIndex: Int,
    val category: ChartEventInfo?,
    val categoryIndex: Int,
    val valueIndex: Int,
)
