/*
 * Carries the id, label, default colour, field, element id and event data of one chart event.
 */
package app.chart

import com.zennetec.sdk.rest.models.visualization.EventData

class ChartEventInfo(
    val id: String?,
    val label: String,
    private val type: String,
    val defaultColor: String?,
    val field: String?,
    val elementId: String?,
    val eventData: EventData?,
)
