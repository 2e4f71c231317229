/*
 * Receives the visualization and the entry info of a selected chart entry; either may be null.
 */
package app.chart

import app.chart.ChartColumnConfig as EntryInfo
import com.zennetec.sdk.rest.models.visualization.Visualization

interface VisualizationEntryListener {
    fun onEntrySelected(visualization: Visualization?, entryInfo: EntryInfo?)
}
