package util

import kotlin.math.min

/** Helpers of the map template's card carousel. */
object MapUtils {
    /**
     * Distance from the list centre used for shrinking a card: grows with [distance] and stops at
     * [falloffDistance], so cards past the falloff all get the smallest scale.
     */
    @JvmStatic
    fun scaleCurve(falloffDistance: Float, distance: Float): Float = min(distance, falloffDistance)
}
