package navigation

import uimodel.DirectionUiModel

/**
 * Navigation progress as the wayfinding sheets show it: the next [steps] (the first is the
 * current instruction) and the remaining [distance], already formatted for display.
 */
data class NavigationDataUiModel(
    val steps: List<DirectionUiModel>,
    val distance: String,
    val estimatedTimeOfArrival: String = "",
)
