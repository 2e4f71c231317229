package domain

import com.zennetec.indoormap.data.model.IconEntity
import com.zennetec.indoormap.data.model.MapCampusEntity
import org.maplibre.geojson.FeatureCollection

/**
 * A campus as the map engine keeps it: its buildings, drawn sections, icons and the campus-level
 * features.
 */
data class Campus(
    val selection: MapSelection.Campus,
    val buildings: List<BuildingData>,
    val sections: List<CampusSection>?,
    val icons: List<IconEntity>?,
    val featureCollection: FeatureCollection?,
) {
    companion object {
        fun from(entity: MapCampusEntity): Campus = Campus(
            selection = MapSelection.Campus(entity.sysId, entity.title),
            buildings = entity.buildings.orEmpty().map { BuildingData.from(it) },
            sections = entity.sections,
            icons = entity.icons,
            featureCollection = entity.featureCollection,
        )
    }
}
