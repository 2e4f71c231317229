package accessibility3

import androidx.annotation.StringRes

/**
 * Holds a string template id and the three values formatted into it, in this order.
 */
data class WelmeNoContentDescription(
    @param:StringRes val welmeNoContentDescriptionTemplate: Int,
    val estimatedTravelTime: String,
    val remainingTravelDistance: String,
    val estimatedTimeOfArrival: String,
)
