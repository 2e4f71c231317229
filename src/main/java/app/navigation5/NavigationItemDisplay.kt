package app.navigation5

import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel
import com.zennetec.sdk.rest.models.clp.sections.DisplayType
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation

/**
 * Data class that defines the properties of the [AlpNavigationSectionModel] that determine
 * what type of view will be used to display its items.
 */
data class NavigationItemDisplay(
    val displayType: DisplayType,
    val orientation: SectionOrientation,
    val shouldDisplayCount: Boolean,
    val isTiles: Boolean,
    val columnCount: Int,
    val wideScreenColumnCount: Int
) {
    companion object {
        /**
         * Static builder used to create and return a new Instance.
         */
        fun create(sectionModel: AlpNavigationSectionModel): NavigationItemDisplay {
            // Copies only the layout fields of the section, so equality of two instances depends
            // on just these six values.
            return NavigationItemDisplay(
                displayType = sectionModel.displayType,
                orientation = sectionModel.orientation,
                shouldDisplayCount = sectionModel.isDisplayFeedCount,
                isTiles = sectionModel.isTiles,
                columnCount = sectionModel.columnCount,
                wideScreenColumnCount = sectionModel.wideScreenColumnCount
            )
        }
    }
}
