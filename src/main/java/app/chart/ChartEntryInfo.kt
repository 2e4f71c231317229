package app.chart

import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.Target
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * Extends ChartColumnConfig with a start value, a target, an end value and a chart entry.
 */
class ChartEntryInfo(
    fieldType: FieldType, format: Format?, visualizationType: VisualizationType
) : ChartColumnConfig(HeaderType.PA, fieldType, format, visualizationType) {

    /**
     * All extra fields start null and are filled after construction, so readers must handle any of
     * them still being null.
     */
    var startValue: Float? = null
    var target: Target? = null
    var endValue: Float? = null
    var entry: Entry? = null
    var date: String = ""
}
