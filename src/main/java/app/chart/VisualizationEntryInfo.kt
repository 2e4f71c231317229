/*
 * Pairs a legend entry with its visualization and a target-enabled flag.
 */
package app.chart

import com.zennetec.sdk.rest.models.visualization.Visualization

class VisualizationEntryInfo(
    val visualization: Visualization?,
    val isTargetEnabled: Boolean,
    entryInfo: ChartColumnConfig
) : LegendEntry(entryInfo)
