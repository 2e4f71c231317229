/*
 * Public contract for turning a number of seconds into display text.
 */
package app.traveltime

interface TravelTimeFormatter {
    fun format(seconds: Double): String
}
