/*
 * Plain mutable settings for one chart column; LegendEntry reads its fields and formats the scale
 * value with format's unitFormat and precision.
 */
package app.chart

import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType

open class ChartColumnConfig(
    var headerType: HeaderType,
    var fieldType: FieldType,
    var format: Format?,
    val visualizationType: VisualizationType
) {
    var label: String? = null
    var name: String? = ""
    var description: String = ""
    var width: Int = -1
    var height: Int = -1
    var title: String = ""
    var subtitle: String? = ""
    var unit: String? = null
    var precision: Int = -1
    var prefix: String? = null
    var suffix: String? = null
    var xAxisField: String? = null
    /**
     * Holds the value LegendEntry.formatValue displays; it is rounded to format.precision, not to
     * the precision field here.
     */
    var scale: Float = 0F
    var valueMin: Float? = null
    var valueMax: Float? = null
}
