package navigation

import app.map.model.NavigationData

/**
 * Builds the sheets' navigation model from the navigation data the map reports.
 */
interface NavigationDataUiModelFactory {
    fun create(navigationData: NavigationData): NavigationDataUiModel
}
