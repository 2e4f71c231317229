/*
 * Builds direction indicator states wrapped in a Result. A known floor gives a floor label, no
 * floor gives the hidden indicator, and a route with several segments gives a selector. For the
 * selector, the position provider places the observed index and the text resolver maps that
 * position to arrow resources. The arrows are enabled or dimmed by the index's place in the list.
 */
package floor.indicator

import android.content.Context
import app.directions.SegmentPositionProvider
import app.directions.SegmentTextResolver
import app.model.ThemeColors
import app.theme.binding.ThemeBindings.applyAlphaPercent
import com.zennetec.lang.R
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.Floor
import directions.DirectionSegment
import app.result.asSuccess

class DirectionIndicatorProvider(
    private val context: Context,
    private val directionSegmentLogic: SegmentPositionProvider,
    private val floorSelectorArrowIconProvider: SegmentTextResolver,
    private val themeColors: ThemeColors,
) : IndicatorProvider {
    private fun getFloorNameOrOutside(directionSegment: DirectionSegment) =
        directionSegment.floor?.name ?: context.getString(R.string.common_outside)

    fun createOutsideFloorIndicator() =
        Result.success(DirectionIndicator.HiddenIndicator)

    override fun createFloorIndicator(currentFloor: Floor?): Result<DirectionIndicator> {
        return if (currentFloor == null) {
            createOutsideFloorIndicator()
        } else Result.success(
            DirectionIndicator.FloorIndicator(
                currentFloor.name,
            ),
        )
    }

    override fun createSegmentIndicator(observedSegmentIndex: Int, directionSegments: List<DirectionSegment>): Result<DirectionIndicator> {
        // The index must lie within the list. An out-of-range index, or any index on an empty
        // list, throws here instead of yielding a failed Result.
        val directionSegment = directionSegments[observedSegmentIndex]
        // A single segment gets a plain floor label, or the hidden indicator when it has no floor,
        // instead of a selector.
        if (directionSegments.size == 1) {
            return createFloorIndicator(directionSegment.floor)
        }

        val position = directionSegmentLogic.resolvePosition(observedSegmentIndex, directionSegments)
        val leftArrowIcon = floorSelectorArrowIconProvider.getStartTextRes(position)
        val rightArrowIcon = floorSelectorArrowIconProvider.getEndTextRes(position)
        // For three segments, index 0 disables backward and enables forward, and index 2 does the
        // reverse.
        val backwardEnabled = observedSegmentIndex != 0
        val forwardEnabled = observedSegmentIndex < directionSegments.size - 1

        val baseColor = themeColors.dialogTitleColor
        // A disabled arrow keeps its icon but is dimmed by passing the title color to
        // applyAlphaPercent with 25.
        val leftArrowColor = if (backwardEnabled) {
            baseColor
        } else applyAlphaPercent(baseColor, 25)

        val rightArrowColor = if (forwardEnabled) {
            themeColors.dialogTitleColor
        } else applyAlphaPercent(themeColors.dialogTitleColor, 25)

        return DirectionIndicator.DirectionSegmentSelector(
            currentSegmentName = getFloorNameOrOutside(directionSegment),
            backwardButtonEnabled = backwardEnabled,
            forwardButtonEnabled = forwardEnabled,
            leftArrowIcon = leftArrowIcon,
            rightArrowIcon = rightArrowIcon,
            leftArrowColor = leftArrowColor,
            rightArrowColor = rightArrowColor,
        ).asSuccess()
    }
}
