/*
 * Turns a tap at a screen coordinate into one start-location effect and emits it. The point is
 * converted to geographic coordinates through the map controller and wrapped in a MapClick event.
 * From that event a SelectedStartLocation is built, with its name taken from the event label and
 * floor and building filled only for indoor coordinates. A failed conversion becomes
 * LocationLoading while the map is loading; any other failure is logged and becomes
 * LocationUnavailable. emitLocationFromClick runs this mapping and emits the result.
 */
package app.indoormap.editstartlocation

import android.content.res.Resources
import app.indoormap.click.MapClickEvent
import app.indoormap3.IndoorMapException
import app.indoormap3.IndoorMapInitializer
import app.map.model.Coordinate
import kotlinx.coroutines.flow.MutableSharedFlow
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationEffect
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartBuilding
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartFloor
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import geometry.CartesianScreenCoordinate

class MapClickLocationUseCase(
    private val resources: Resources,
    private val indoorMapLogger: IndoorMapEventLogger,
) {
    /**
     * A null label gives UnknownLocationName, and any non-null label is wrapped unchanged.
     */
    private fun toLocationName(clickEvent: MapClickEvent): LocationName {
        return clickEvent.label?.let { label -> LocationName.MapProvidedLocationName(label) }
            ?: LocationName.UnknownLocationName
    }

    /**
     * Every outcome maps to exactly one effect: SendSelectedStartLocation, LocationLoading while the map
     * loads, or LocationUnavailable.
     */
    private fun mapClickToLocationState(
        mapController: IndoorMapInitializer,
        cartesianScreenCoordinate: CartesianScreenCoordinate,
    ): EditStartLocationEffect {
        return mapController.toGeoCoordinates(cartesianScreenCoordinate).map { MapClickEvent.MapClick(it) }.fold(
            onSuccess = { clickEvent ->
                val latLng = clickEvent.coordinate
                // Floor and building are only known for indoor coordinates
                val (mappedStartFloor, mappedStartBuilding) = if (latLng is Coordinate.IndoorCoordinate) {
                    val startFloor = SelectedStartFloor.from(latLng.floor)
                    // The building is set only when the floor has a campusSysId and selectCampus
                    // succeeds for it. The building id then comes from the floor, not from the
                    // selectCampus result. A null campus id or a failed selection leaves the
                    // building null while the floor stays set. selectCampus is invoked here as
                    // part of the mapping.
                    val startBuilding = latLng.floor.campusSysId?.let { mapController.selectCampus(sysId = it) }
                        ?.getOrNull()?.let { latLng.floor.buildingId }
                        ?.let { buildingId -> SelectedStartBuilding(sysId = buildingId, title = null, address = null) }
                    startFloor to startBuilding
                } else {
                    // Non-indoor coordinates still carry latitude and longitude but have no floor
                    // or building.
                    null to null
                }
                val locationName = toLocationName(clickEvent)
                EditStartLocationEffect.SendSelectedStartLocation(
                    selectedStartLocation = SelectedStartLocation(
                        locationName = locationName,
                        latitude = latLng.latitude,
                        longitude = latLng.longitude,
                        startBuilding = mappedStartBuilding,
                        startFloor = mappedStartFloor
                    )
                )
            },
            onFailure = { exception ->
                when (exception) {
                    is IndoorMapException.MapLoading -> EditStartLocationEffect.LocationLoading
                    else -> {
                        // Only this fixed reason is logged; the exception itself is not passed to
                        // the logger.
                        indoorMapLogger.log(
                            IndoorMapEvent.LocationLookupFailed(
                                reason = "attempting to get location from designated screen coordinate but sdk did not return anything."
                            )
                        )
                        EditStartLocationEffect.LocationUnavailable
                    }
                }
            }
        )
    }

    suspend fun emitLocationFromClick(
        mapController: IndoorMapInitializer,
        sideEffectEmitter: MutableSharedFlow<EditStartLocationEffect>,
        cartesianScreenCoordinate: CartesianScreenCoordinate,
    ) {
        val effect = mapClickToLocationState(
            mapController,
            cartesianScreenCoordinate
        )
        // Exactly one effect is emitted per click, whichever way the mapping ended.
        sideEffectEmitter.emit(effect)
    }
}
