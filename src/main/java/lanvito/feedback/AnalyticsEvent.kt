/*
 * Analytics event kinds, a citation or a feedback value, sent through sendAnalyticsEvent.
 */
package lanvito.feedback

sealed class AnalyticsEvent {
    data class Citation(val citation: app.search.results.Citation): AnalyticsEvent()
    data class Feedback(val feedback: FeedbackValue): AnalyticsEvent()
}
