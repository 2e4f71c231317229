/*
 * Indicator UI states: a segment selector with enabled flags, arrow resources and colors, a floor
 * name label, or nothing shown.
 */
package floor.indicator

sealed class DirectionIndicator {
    data class DirectionSegmentSelector(
        val currentSegmentName: String,
        val backwardButtonEnabled: Boolean,
        val forwardButtonEnabled: Boolean,
        val leftArrowIcon: Int,
        val rightArrowIcon: Int,
        val leftArrowColor: Int,
        val rightArrowColor: Int,
    ) : DirectionIndicator()
    data class FloorIndicator(
        val currentFloorName: String,
    ) : DirectionIndicator()
    object HiddenIndicator : DirectionIndicator()
}
