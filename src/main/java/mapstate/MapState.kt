package mapstate

import app.map.model.LocationRole
import domain.MapMarker
import domain.MapSelection

/**
 * State of the indoor map as its controller publishes it: loading, unavailable, or ready with the
 * campus shown, the selected places and the markers; [Ready.Full] also holds the building and its
 * floors.
 */
sealed class MapState {
    object Loading : MapState()

    sealed class Unavailable : MapState() {
        object Idle : Unavailable()
    }

    sealed class Ready : MapState() {
        abstract val campus: MapSelection.Campus?
        abstract val selectedPlaces: List<MapSelection.Place>
        abstract val markers: Map<LocationRole, MapMarker>

        /** Only a campus is shown, no building. */
        data class CampusOnly(
            override val campus: MapSelection.Campus?,
            override val selectedPlaces: List<MapSelection.Place>,
            override val markers: Map<LocationRole, MapMarker>,
        ) : Ready() {
            /** The same state with no building, no floors and no floor. */
            fun toFullReadyState(): Full = Full(
                selectedPlaces = selectedPlaces,
                markers = markers,
                campus = campus,
                building = null,
                floors = emptyList(),
                floor = null,
            )
        }

        /** A building with its floors is shown on the campus. */
        data class Full(
            override val selectedPlaces: List<MapSelection.Place>,
            override val markers: Map<LocationRole, MapMarker>,
            override val campus: MapSelection.Campus?,
            val building: MapSelection.Building?,
            val floors: List<MapSelection.Floor>,
            val floor: MapSelection.Floor?,
        ) : Ready() {
            /** Drops the building and floors, keeping campus, places and markers. */
            fun toCampusOnly(): CampusOnly = CampusOnly(
                campus = campus,
                selectedPlaces = selectedPlaces,
                markers = markers,
            )
        }
    }
}
