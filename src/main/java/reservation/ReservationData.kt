package reservation

import app.indoormap.reservation2.ReservationPointOfInterestItem
import app.reservation.parser.ReservationValueParser
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

/**
 * What a reservation map is opened with: the map input of the parameter screen, its floor input and the
 * floor chosen there, and the screen's button, data, request context and inputs (as
 * app.di.indoormap.DefaultReservationDataFactory builds it).
 */
data class ReservationData(
    val mapInput: Input,
    val floorInput: Input?,
    val floorSelectorData: ReferenceListSelection?,
    val buttonId: String,
    val parameterData: ParameterData,
    val requestContext: JsonElement,
    val allInputLists: List<Input>,
) {
    /** The map input, whose value holds the ids of the selected items. */
    val input: Input get() = mapInput

    /** The map input's value parsed into the selected item ids (each id mapped to itself). */
    fun computeParameterValues(parser: ReservationValueParser): Result<Map<String, String>> {
        val rawValue = parameterData.inputValues?.get(mapInput.name) ?: return Result.success(emptyMap())
        return parser.parseInputValue(rawValue).mapCatching { ids ->
            (ids as List<*>).filterIsInstance<String>().associateWith { it }
        }
    }

    /** The same reservation data with the floor [floorId] as the floor selection. */
    fun loadFloor(floorId: String): Result<ReservationData> =
        Result.success(copy(floorSelectorData = ReferenceListSelection(value = floorId)))

    /** Stores the ids of the selected places as the map input's comma separated value. */
    fun updateSelectedItems(selectedItems: List<ReservationPointOfInterestItem>): Result<Unit> = runCatching {
        val name = checkNotNull(mapInput.name) { "The map input has no name" }
        val values = parameterData.inputValues ?: ParameterDataValueMap().also { parameterData.inputValues = it }
        values[name] = selectedItems.joinToString(",") { it.id }
    }
}
