package app.chart

import com.zennetec.sdk.rest.models.visualization.Visualization

/**
 * Called when a chart entry is selected; either argument may be null.
 */
interface VisualizationEntryListener {
    fun onEntrySelected(visualization: Visualization?, entryInfo: EntryInfo?)
}
