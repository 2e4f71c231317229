/*
 * Closed set of display cases. Minutes and Hours both carry a duration in minutes.
 */
package app.traveltime

internal sealed class TravelTimeText {
    object LessThanOneMinute : TravelTimeText()
    data class Minutes(val timeInMinutes: Long) : TravelTimeText()
    data class Hours(val timeInMinutes: Long) : TravelTimeText()
}
