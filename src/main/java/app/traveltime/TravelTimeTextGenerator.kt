/*
 * Maps one display case of travel time to its final string.
 */
package app.traveltime

internal interface TravelTimeTextGenerator {
    fun format(travelTimeText: TravelTimeText): String
}
