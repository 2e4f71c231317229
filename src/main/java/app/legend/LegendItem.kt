package app.legend

import app.map.model.MapLegend

/**
 * A row of the map legend sheet. Entries come from the map's legend; other rows (such as the
 * reservation screen's extra item) extend this class.
 */
abstract class LegendItem {
    abstract val title: String

    /** A legend entry of the map: its title and the image drawn for it on the map. */
    data class Entry(override val title: String, val image: String) : LegendItem()

    companion object {
        fun fromDomainModel(legend: MapLegend): LegendItem = Entry(title = legend.title, image = legend.image)
    }
}
