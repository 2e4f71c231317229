package reservationdata

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import reservation.ReservationData

/**
 * The same reservation data with its floor selection completed from the floor list: a selected floor
 * found in [floors] takes that floor's display value. Data without a selection, or with a floor not in
 * the list, is returned unchanged.
 */
fun ReservationData.withFloors(floors: List<SGVItem>): ReservationData {
    val selection = floorSelectorData ?: return this
    val floor = floors.firstOrNull { it.id == selection.value } ?: return this
    return copy(floorSelectorData = selection.copy(displayValue = floor.displayValue ?: selection.displayValue))
}
