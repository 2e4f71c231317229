/*
 * Defines the single entry point for recording indoor map events.
 */
package indoormap.logging

interface IndoorMapEventLogger {
    fun log(event: IndoorMapEvent)
}
