package domain

import com.zennetec.indoormap.data.model.MapBuildingEntity

/**
 * A building of a campus with its floors; [defaultFloor] is shown until another floor is chosen.
 */
data class BuildingData(
    val selection: MapSelection.Building,
    val floors: List<MapSelection.Floor>,
    val defaultFloor: MapSelection.Floor?,
) {
    companion object {
        /**
         * Converts the server's building; a default floor id that names none of its floors gives no
         * default floor.
         */
        fun from(entity: MapBuildingEntity): BuildingData {
            val floors = entity.floors.orEmpty().map { floor ->
                MapSelection.Floor(floor.sysId, floor.buildingId ?: entity.sysId)
            }
            return BuildingData(
                selection = MapSelection.Building(entity.sysId, entity.title, entity.address),
                floors = floors,
                defaultFloor = floors.firstOrNull { it.sysId == entity.defaultFloorId },
            )
        }
    }
}
