/*
 * Properties default to empty, so callers can pass only the event.
 */
package app.bravivan.analytics

interface FentelinAnalytics {
    fun trackEvent(event: FentelinEvent, properties: Map<String, Any> = emptyMap())
}
