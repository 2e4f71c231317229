/*
 * Turns a duration in seconds into display text. It chooses one of three text cases and hands that
 * case to the text generator.
 */
package app.traveltime

import app.traveltime.TravelTimeText.Hours
import app.traveltime.TravelTimeText.LessThanOneMinute
import app.traveltime.TravelTimeText.Minutes
import java.util.concurrent.TimeUnit

internal class DefaultTravelTimeFormatter(
    private val travelTimeTextGenerator: TravelTimeTextGenerator
) : TravelTimeFormatter {

    override fun format(
        seconds: Double
    ): String {
        // The fraction is dropped before converting, so 59.9 s becomes 59 s, which is 0 minutes
        // and gives LessThanOneMinute. Negative input lands in the same case.
        val minutes = TimeUnit.SECONDS.toMinutes(seconds.toLong())
        val hours = TimeUnit.SECONDS.toHours(seconds.toLong())

        return when {
            minutes.toInt() < 1 -> travelTimeTextGenerator.format(LessThanOneMinute)
            hours.toInt() < 1 -> travelTimeTextGenerator.format(Minutes(minutes))
            else -> travelTimeTextGenerator.format(Hours(minutes))
        }
    }
}
