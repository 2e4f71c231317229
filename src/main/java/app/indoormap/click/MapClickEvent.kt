/*
 * Converts UI-layer click events into domain click events that carry indoor-map model objects, a
 * coordinate and an optional display label. The companion extension fromMapEvent switches over
 * every ClickEvent subtype, converting each payload with an IndoorMapModel factory function and
 * the raw coordinates with Coordinate.from. Disabled-area clicks become InvalidClick. Callers can
 * then read coordinate and label without checking the subtype.
 */
package app.indoormap.click

import app.map.model.Coordinate
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import ui.map.ClickEvent

/**
 * Map click events mapped from [ClickEvent].
 */
sealed class MapClickEvent {
    /**
     * Declared nullable on the base type, though every subtype here supplies a non-null
     * coordinate.
     */
    abstract val coordinate: Coordinate?
    abstract val label: String?

    data class CampusClick(
        val campus: IndoorMapModel.IndoorMapCampus,
        override val coordinate: Coordinate
    ) : MapClickEvent() {
        // Falls back to the campus id when the name is null.
        override val label: String get() = campus.name ?: campus.id
    }

    data class BuildingClick(
        val building: IndoorMapModel.IndoorMapBuilding,
        override val coordinate: Coordinate
    ) : MapClickEvent() {
        /**
         * Prefers code, then name, then id; for example, a building with a null code and the name
         * "Annex" is labelled "Annex".
         */
        override val label: String get() = building.code ?: building.name ?: building.id
    }

    data class PlaceClick(
        val place: IndoorMapModel.IndoorMapPlace,
        override val coordinate: Coordinate
    ) : MapClickEvent() {
        override val label: String get() = place.name
    }

    data class MarkerClick(
        val marker: IndoorMapModel.IndoorMapMarker
    ) : MapClickEvent() {
        /**
         * Read from the marker itself, because marker clicks carry no separate coordinates.
         */
        override val coordinate: Coordinate get() = marker.coordinate
        override val label: String? = null
    }

    data class MapClick(
        override val coordinate: Coordinate
    ) : MapClickEvent() {
        override val label: String? = null
    }

    data class InvalidClick(
        override val coordinate: Coordinate
    ): MapClickEvent() {
        override val label: String? = null
    }

    companion object {
        fun ClickEvent.fromMapEvent(): MapClickEvent {
            return when (this) {
                is ClickEvent.BuildingClick -> BuildingClick(
                    IndoorMapModel.fromBuilding(building),
                    Coordinate.from(coordinates)
                )
                is ClickEvent.CampusClick -> CampusClick(
                    IndoorMapModel.fromCampus(campus),
                    Coordinate.from(coordinates)
                )
                is ClickEvent.MarkerClick -> MarkerClick(IndoorMapModel.fromMapMarker(mapMarker))
                is ClickEvent.PlaceClick -> PlaceClick(
                    IndoorMapModel.fromPlace(place),
                    Coordinate.from(coordinates)
                )
                is ClickEvent.MapClick -> MapClick(Coordinate.from(coordinates))
                is ClickEvent.DisabledAreaClick -> InvalidClick(Coordinate.from(coordinates))
            }
        }
    }
}
