package directions

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel

/**
 * One part of a route that stays on one [floor]; null when the part runs outside.
 */
data class DirectionSegment(
    val floor: IndoorMapModel.Floor?,
)
