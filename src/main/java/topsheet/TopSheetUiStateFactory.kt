package topsheet

import navigation.NavigationDataUiModel

/**
 * Builds the wayfinding top sheet state for each screen state.
 */
interface TopSheetUiStateFactory {
    /** The loaded map before a route: no instruction to show. */
    fun create(): TopSheetUiState

    /** The route overview: the steps are in the bottom sheet, so the top sheet is hidden. */
    fun createRouteOverview(): TopSheetUiState

    /** Navigating: the current instruction of [navigationUiData]. */
    fun createOverview(navigationUiData: NavigationDataUiModel): TopSheetUiState
}
