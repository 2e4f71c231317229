package indoormap.reservation

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import reservation.ReservationData
import app.indoormap.reservation.ReservableItem
import app.indoormap.reservation.ReservableItemResponse
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel

/**
 * Finds the floor ID that matches the [reservationData] from the custom map template model.
 *
 * @param reservationData the reservation data containing the desired floor selection.
 * @return the floor ID for the matching map entry, or null if none is found.
 */
fun CustomMapTemplateModel.findFloorId(reservationData: ReservationData): String? =
    findCustomMapDetails(reservationData)?.floorId

/**
 * Finds the floor name that matches the [reservationData] from the custom map template model.
 *
 * @param reservationData the reservation data containing the desired floor selection.
 * @return the human-readable floor name, or null if none is found.
 */
fun CustomMapTemplateModel.findFloorName(reservationData: ReservationData): String? =
    findCustomMapDetails(reservationData)?.floorName

/**
 * Finds the input floor ID that matches the [reservationData] from the custom map template model.
 *
 * @param reservationData the reservation data containing the desired floor selection.
 * @return the input floor ID from the custom map details, or null if none is found.
 */
fun CustomMapTemplateModel.findInputFloorId(reservationData: ReservationData): String? =
    findCustomMapDetails(reservationData)?.inputFloorId

/**
 * Finds the [CustomMapDetails] that match the [reservationData] selection criteria.
 *
 * When the reservation data does not specify a floor selection, the details of the first item are returned.
 *
 * @param reservationData the reservation data containing the desired floor selection.
 * @return the matching map details, or null if no matching maps are found.
 */
fun CustomMapTemplateModel.findCustomMapDetails(
    reservationData: ReservationData,
): CustomMapDetails? = if (reservationData.floorInput == null || reservationData.floorSelectorData.isNullOrEmpty()) {
    // With no floor selection, the first non-null item of the first group is used, even when its
    // customMapDetails is null.
    groups.firstOrNull()
        ?.items
        ?.filterNotNull()
        ?.firstOrNull()
        ?.customMapDetails
} else {
    // With a floor selection present, matching still uses referenceListSelection against
    // inputFloorId.
    groups.firstOrNull()
        ?.items
        ?.filterNotNull()
        ?.firstOrNull { reservationData.floorSelectorData?.value == it.customMapDetails?.inputFloorId }
        ?.customMapDetails
}

/**
 * Builds the list of reservable locations from the custom map template model.
 *
 * @return a list of reservable items, or an empty list if none are available.
 */
fun CustomMapTemplateModel.buildLocations(): List<ReservableItem> =
    groups
        .firstOrNull()
        ?.items
        ?.mapNotNull { item ->
            if (item == null) return@mapNotNull null
            // An item without a coordinate ID, floor ID or input floor ID is dropped rather than
            // failing the whole list. Only the first group is read.
            ReservableItem(
                itemId = item.id,
                itemFloorId = item.coordinateId ?: return@mapNotNull null,
                floorId = item.customMapDetails?.floorId ?: return@mapNotNull null,
                inputFloorId = item.customMapDetails?.inputFloorId ?: return@mapNotNull null,
            )
        }
        .orEmpty()

/**
 * Resolves the floor and location details for the reservation selection.
 *
 * Validates available locations and floor details before returning the response.
 *
 * @param reservationData the reservation data containing the desired floor selection.
 * @return a success result containing the resolved location data, or a failure for invalid selections.
 */
fun CustomMapTemplateModel.resolveLocationSelection(
    reservationData: ReservationData,
): Result<ReservableItemResponse> {
    /** The list of available locations. */
    val locations = buildLocations()

    // An empty location list gives NoLocationsAvailable when nothing was selected and
    // NoMatchingLocation when a reference selection exists.
    if (locations.isEmpty()) {
        // Return a failure if no locations are available.
        return Result.failure(
            if (reservationData.floorSelectorData.isNullOrEmpty()) {
                // The empty list is still passed into the failure so that every failure type
                // carries the same locations payload.
                IndoorMapReservationViewModel.NoLocationsAvailable(locations)
            } else {
                IndoorMapReservationViewModel.NoMatchingLocation(locations)
            },
        )
    }

    // The find helpers each search the groups again; all three apply the same criteria, so they
    // resolve to the same item.
    val floorId = findFloorId(reservationData)

    // Return a failure if the floor ID is invalid.
    if (floorId.isNullOrEmpty()) {
        // Empty strings are treated the same as null here.
        return Result.failure(IndoorMapReservationViewModel.NoMatchingLocation(locations))
    }

    // Return a failure if location details are missing.
    val inputFloorId = findInputFloorId(reservationData)

    // A null or empty inputFloorId is reported as MissingFloorDetails, which is distinct from
    // having no matching floor.
    if (inputFloorId.isNullOrEmpty()) {
        return Result.failure(IndoorMapReservationViewModel.MissingFloorDetails(locations))
    }

    // A missing floor name is not an error; it becomes an empty string.
    val name = findFloorName(reservationData).orEmpty()

    return Result.success(
        ReservableItemResponse(
            reservableItems = locations,
            floorId = floorId,
            inputFloorId = inputFloorId,
            floorName = name,
        ),
    )
}
