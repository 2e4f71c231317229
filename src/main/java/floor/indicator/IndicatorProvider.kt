/*
 * Contract for building indicator states, either from a current floor that may be null or from one
 * segment of a route.
 */
package floor.indicator

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.Floor
import directions.DirectionSegment

interface IndicatorProvider {

    fun createFloorIndicator(currentFloor: Floor?): Result<DirectionIndicator>

    fun createSegmentIndicator(observedSegmentIndex: Int, directionSegments: List<DirectionSegment>): Result<DirectionIndicator>

}
