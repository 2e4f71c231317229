/*
 * Gives each wayfinding screen state its top sheet. Only navigation shows the sheet with its
 * instruction, while the map and the route overview hide it.
 */
package topsheet

import navigation.NavigationDataUiModel

class TopSheetUiStateFactoryImpl : TopSheetUiStateFactory {
    override fun create(): TopSheetUiState = TopSheetUiState.Hidden

    override fun createRouteOverview(): TopSheetUiState = TopSheetUiState.Hidden

    override fun createOverview(navigationUiData: NavigationDataUiModel): TopSheetUiState =
        TopSheetUiState.Visible(navigationUiData)
}
