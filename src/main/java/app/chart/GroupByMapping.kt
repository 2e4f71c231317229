package app.chart

import com.zennetec.sdk.rest.models.visualization.DataGroupBy

/**
 * Maps a group-by dimension to its X-axis field name and category index.
 */
data class GroupByMapping(
    val groupBy: DataGroupBy?,
    val xAxisKey: String?,
    val categoryIndex: Int
)
