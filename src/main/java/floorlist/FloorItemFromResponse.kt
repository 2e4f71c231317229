package floorlist

import app.indoormap.floor.FloorItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import reservation.ReservationData

/**
 * The floor list of the reservation screen from the reference list's floors (items without an id are
 * skipped); the floor of the reservation's floor selection is marked selected.
 */
fun FloorItem.Companion.fromResponse(floors: List<SGVItem>, reservationData: ReservationData): List<FloorItem> =
    floors.mapNotNull { floor ->
        val id = floor.id ?: return@mapNotNull null
        FloorItem(id, id == reservationData.floorSelectorData?.value, floor.displayValue.orEmpty())
    }
